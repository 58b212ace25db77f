/*
 * Pairs a typename with MatchTeamsSummaryStatsFragment fields; LastSeasonsFragment uses
 * MatchBestPlayersFragment instead.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class LastSeasonsStatsFragment : Fragment.Data {

    data class LastSeasonsGroup(
        val __typename: String,
        val matchTeamsSummaryStatsFragment: MatchTeamsSummaryStatsFragment,
    )
}
