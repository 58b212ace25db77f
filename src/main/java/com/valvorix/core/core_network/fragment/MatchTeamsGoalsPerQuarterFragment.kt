/*
 * Holds two required lists of per-side entries, each pairing a type name string with the
 * MatchTeamGoalsPerQuarterFragment data for that side.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * Both lists are required and hold no null entries.
 */
data class MatchTeamsGoalsPerQuarterFragment(
    val home: List<Home>,
    val away: List<Away>
) : Fragment.Data {
    data class Home(
        val typename: String,
        val matchTeamGoalsPerQuarterFragment: MatchTeamGoalsPerQuarterFragment,
    )

    data class Away(
        val __typename: String,
        val matchTeamGoalsPerQuarterFragment: MatchTeamGoalsPerQuarterFragment
    )
}
