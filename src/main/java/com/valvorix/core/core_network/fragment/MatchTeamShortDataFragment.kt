/*
 * Holds a team's short match data: a score, a penalty score and an optional team whose required
 * logo carries a main string and whose optional tag includes TagTeamInfoFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamShortDataFragment(
    val team: Team?,
    val score: Int,
    val penaltyScore: Int,
) : Fragment.Data {
    data class Team(
        val id: String,
        val name: String,
        val tag: Tag?,
        val logo: Logo,
    )

    data class Tag(
        val __typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )

    data class Logo(
        val main: String,
    )
}
