/*
 * Declares two tiny shapes: an Id holding a string id and a Tournament holding a name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class IdFragment : Fragment.Data {

    data class Id(
        val id: String,
    )

    data class Tournament(
        val name: String,
    )
}
