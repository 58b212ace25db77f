/*
 * Player-statistics choices: tournaments with their seasons, plus a home tournament and a home
 * season, either of which may be null.
 */
package com.valvorix.common.common_models.domain.season

data class PlayerStatTournamentsAndSeasonsModel(
    val tournamentsAndSeasons: List<PlayerStatTournamentDataModel>,
    val homeTournament: SeasonOfTournamentShortModel?,
    val homeSeason: String?
)
