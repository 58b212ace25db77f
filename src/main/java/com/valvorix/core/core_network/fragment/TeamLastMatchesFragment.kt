/*
 * Holds a nullable list of a team's recent match entries, each of which may be null; the nested
 * LastFive pairs a wrapped match fragment with an optional StatResult.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatResult

data class TeamLastMatchesFragment(
    val lastFive: List<MatchTeamLastFiveMatchesFragment.LastFive?>?,
) : Fragment.Data {
    data class LastFive(
        val match: Match,
        val result: StatResult?,
    )

    data class Match(
        val __typename: String,
        val matchShortDataFragment: MatchShortDataFragment,
    )
}
