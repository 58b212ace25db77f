/*
 * Property-less fragment class nesting two team shapes: one holding only an id, one wrapping
 * PairTeamFragment beside a type name.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class StatTeamFragment : Fragment.Data {

    data class OnStatTeam(
        val id: String,
    )

    data class OnStatTeamLite(
        val typename: String,
        val pairTeamFragment: PairTeamFragment,
    )
}
