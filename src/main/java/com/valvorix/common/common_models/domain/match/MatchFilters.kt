/*
 * Holds the choices a match filter offers: team seasons, tournaments, seasons and tournament
 * seasons, each empty by default.
 */
package com.valvorix.common.common_models.domain.match

data class MatchFilters(
    val teamSeasons: List<TeamSeasonContainerModel> = emptyList(),
    val tournaments: List<MatchItem> = emptyList(),
    val seasons: List<MatchItem> = emptyList(),
    val tournamentSeasons: List<MatchTournamentSeason> = emptyList(),
)
