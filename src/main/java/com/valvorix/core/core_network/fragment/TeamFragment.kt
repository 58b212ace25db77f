/*
 * Property-less fragment class nesting a Logo with one required string, main.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class TeamFragment : Fragment.Data {

    data class Logo(
        val main: String,
    )
}
