/*
 * Team data: a map from a string key to that key's tournament seasons, plus a home tournament and
 * a home season, either of which may be null.
 */
package com.valvorix.common.common_models.domain.season

data class TeamSeasonsAndTournamentsModel(
    val seasonsAndTournaments: Map<String, List<SeasonOfTournamentShortModel>>,
    val homeTournament: SeasonOfTournamentShortModel?,
    val homeSeason: String?,
)
