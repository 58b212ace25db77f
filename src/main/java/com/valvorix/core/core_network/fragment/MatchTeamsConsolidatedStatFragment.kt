/*
 * A plain data class implementing Apollo's Fragment.Data with three required lists. Only
 * last5Matches uses a nested class from this file; the other two take their element types from
 * Last10MatchesFragment and LastSeasonsStatsFragment.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamsConsolidatedStatFragment(
    val last5Matches: List<MatchTeamsConsolidatedStatFragment.Last5Match>,
    val last10Matches: List<Last10MatchesFragment.Last10Match>,
    val lastSeasonsGroup: List<LastSeasonsStatsFragment.LastSeasonsGroup>,
) : Fragment.Data {
    /**
     * Its type-name field is called typename, while Last10Match and LastSeasonsGroup below use
     * __typename.
     */
    data class Last5Match(
        val typename: String,
        val matchTeamsSummaryStatsFragment: MatchTeamsSummaryStatsFragment,
    )

    data class Last10Match(
        val __typename: String,
        val matchTeamsSummaryStatsFragment: MatchTeamsSummaryStatsFragment,
    )

    data class LastSeasonsGroup(
        val __typename: String,
        val matchTeamsSummaryStatsFragment: MatchTeamsSummaryStatsFragment,
    )
}
