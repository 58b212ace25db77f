/*
 * Holds a team's standing row: rank and rank change, games played, points, wins, draws, losses,
 * goals for and against with their difference, group name, current outcome and the team.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class DetailFragment(
    val currentOutcome: String,
    val rankChange: Int,
    val played: Int,
    val points: Int,
    val rank: Int,
    val groupName: String,
    val goalDiff: Int,
    val goalsAgainst: Int,
    val goalsFor: Int,
    val win: Int,
    val loss: Int,
    val draw: Int,
    val team: ExpandedTeamModel.TeamInfo,
) : Fragment.Data {

    data class Tag(
        val typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )
}
