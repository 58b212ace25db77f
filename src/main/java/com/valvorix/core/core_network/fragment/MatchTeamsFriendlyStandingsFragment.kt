/*
 * Holds the data of a GraphQL fragment: an optional list of standings, each pairing a season and
 * its tournament with a list of total lines.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class MatchTeamsFriendlyStandingsFragment(
    val clubFriendlyTeamStandings: List<ClubFriendlyTeamStanding>?,
) : Fragment.Data {
    data class ClubFriendlyTeamStanding(
        val season: Season,
        val total: List<Total?>,
    )

    data class Season(
        val name: String,
        val shortName: String,
        val tournament: MatchTeamsFriendlyStandingsFragment.Tournament,
    )

    data class Tag(
        val id: String,
        val title: Title,
    )

    data class Title(
        val defaultValue: String?,
    )

    /**
     * Pairs a type name string with StandingLineWithTotalFragment data; entries in the total list
     * may be null.
     */
    data class Total(
        val typename: String,
        val standingLineWithTotalFragment: StandingLineWithTotalFragment,
    )

    data class Tournament(
        val id: String,
        val name: String,
        val tag: Tag?,
    )
}
