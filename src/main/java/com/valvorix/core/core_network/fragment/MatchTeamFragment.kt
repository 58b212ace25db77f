/*
 * Holds one side of a match as GraphQL fragment data: its score and penalty score, and optionally
 * the team with its logo, tag and recent results.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatResult

data class MatchTeamFragment(
    val score: Int,
    val penaltyScore: Int,
    val team: Team?,
) : Fragment.Data {
    /**
     * lastFive may be null as a whole, and each of its entries may also be null.
     */
    data class Team(
        val id: String,
        val name: String,
        val logo: LogoFragment.Logo,
        val tag: MainFragment2.Tag?,
        val lastFive: List<LastFiveFragment.LastFive?>?,
    )

    data class Tag(
        val __typename: String,
        val id: String,
        val tagTeamInfoFragment: TagTeamInfoFragment,
    )

    data class Logo(
        val main: String,
    )

    data class LastFive(
        val match: Match,
        val result: StatResult?,
    )

    data class Match(
        val typename: String,
        val matchShortDataFragment: MatchShortDataFragment,
    )
}
