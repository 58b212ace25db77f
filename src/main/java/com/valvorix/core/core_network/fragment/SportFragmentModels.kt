/*
 * Nests SportNameData, holding one nullable defaultValue string.
 */
package com.valvorix.core.core_network.fragment

class SportFragmentModels {

    data class SportNameData(
        val defaultValue: String?,
    )
}
