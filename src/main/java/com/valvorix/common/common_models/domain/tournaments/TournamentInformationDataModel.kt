/*
 * Groups one tournament's information sections, reusing this package's ranking, venue and team
 * models.
 */
package com.valvorix.common.common_models.domain.tournaments

/**
 * Every section is nullable, so a missing section stays null.
 */
data class TournamentInformationDataModel(
    val id: String,
    val promotionTournament: TournamentInformationRankingModel?,
    val relegationTournament: TournamentInformationRankingModel?,
    val venue: TournamentInformationVenueModel?,
    val teamsTrophies: List<TournamentInformationTeamModel>?,
    val tournamentNewTeams: List<TournamentInformationTeamModel>?,
    val recommendations: List<Any>?
)
