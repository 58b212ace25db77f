/*
 * Property-less fragment class nesting StatObject, which pairs a required type name with three
 * optional shapes: team, player and tournament.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class StatObjectFragment : Fragment.Data {

    data class StatObject(
        val typename: String,
        val statTeam: FragmentData.IdHolder?,
        val statPlayer: FragmentData.ClubMemberData?,
        val statTournament: FragmentData.Id?,
    )
}
