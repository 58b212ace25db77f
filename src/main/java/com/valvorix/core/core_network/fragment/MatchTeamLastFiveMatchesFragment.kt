/*
 * Holds a team's last five results as a nullable list of nullable entries, each pairing a
 * MatchItemFragment.Match with a StatResult that may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment
import com.valvorix.core.core_network.type.StatResult

data class MatchTeamLastFiveMatchesFragment(
    val lastFive: List<LastFive?>?,
) : Fragment.Data {
    data class LastFive(
        val match: MatchItemFragment.Match,
        val result: StatResult?,
    )

    data class Match(
        val __typename: String,
        val matchShortDataFragment: MatchShortDataFragment,
    )
}
