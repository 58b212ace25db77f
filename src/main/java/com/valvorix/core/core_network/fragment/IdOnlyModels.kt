/*
 * Holds a logo whose url is an untyped, non-null value.
 */
package com.valvorix.core.core_network.fragment

class IdOnlyModels {

    data class Logo(
        val url: Any,
    )
}
