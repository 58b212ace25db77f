/*
 * Wraps a match as its GraphQL typename plus MatchTeamsSummaryStatsFragment fields, unlike the
 * top-level Last10Match type.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class Last10MatchesFragment : Fragment.Data {

    data class Last10Match(
        val __typename: String,
        val matchTeamsSummaryStatsFragment: MatchTeamsSummaryStatsFragment,
    )
}
