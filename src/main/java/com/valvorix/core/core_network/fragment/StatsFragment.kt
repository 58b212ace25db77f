/*
 * Property-less fragment class nesting per-season numbers: five required counts for matches,
 * goals, assists, conceded goals and clean sheets, four coach game totals that may be null, and an
 * optional season.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

class StatsFragment : Fragment.Data {

    data class SeasonStats(
        val matchesPlayed: Int,
        val goalsScored: Int,
        val assists: Int,
        val goalsConceded: Int,
        val cleanSheet: Int,
        val totalGamesDrawCoach: Int?,
        val totalGamesWonCoach: Int?,
        val totalGamesLostCoach: Int?,
        val totalGamesCoach: Int?,
        val statSeason: StatSeasonsFragment.StatSeason?,
    )
}
