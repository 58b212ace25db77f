/*
 * Holds a team detail result: its GraphQL __typename, an optional list of possibly null lineup
 * entries, and the embedded MatchTeamFragment, with nested player shapes.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchWidgetTeamDetailFragment(
    val __typename: String,
    val lineup: List<PlayerLineupFragment.Lineup?>?,
    val matchTeamFragment: MatchTeamFragment
) : Fragment.Data {
    data class Lineup(
        val lineupStarting: Boolean,
        val player: Player?
    )

    data class Tag(
        val typename: String,
        val id: String,
        val tagPersonInfoFragment: TagPersonInfoFragment,
    )

    data class Avatar(
        val main: String
    )

    /**
     * Only tag may be null; avatar and every name field are required.
     */
    data class Player(
        val id: String,
        val avatar: Avatar,
        val firstName: String,
        val lastName: String,
        val name: String,
        val tag: Tag?
    )
}
