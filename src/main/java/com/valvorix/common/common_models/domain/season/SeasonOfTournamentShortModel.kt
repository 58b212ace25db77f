/*
 * Short reference to one season of a tournament: its ids, the tournament's name and tag, and
 * whether that season is still unfinished.
 */
package com.valvorix.common.common_models.domain.season

data class SeasonOfTournamentShortModel(
    val tournamentSeasonId: String,
    val tournamentId: String,
    val tournamentName: String,
    val tournamentTagId: String,
    val seasonIsNotFinished: Boolean,
)
