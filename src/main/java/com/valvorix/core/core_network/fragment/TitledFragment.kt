/*
 * Holds a title for titled data; its default value is nullable.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TitledFragment : Fragment.Data {

    data class Title(
        val defaultValue: String?,
    )
}
