package com.valvorix.common.common_models.domain.tournaments

/**
 * The tournament information widget: promotion and relegation targets, venue, top teams and
 * earlier tournaments, plus the rows of the tournament's tag block (counted entries, stage,
 * periods, participants).
 */
data class TournamentInformation(
    val id: String,
    val promotion: TournamentInfoItem? = null,
    val relegation: TournamentInfoItem? = null,
    val venue: TournamentVenue? = null,
    val topTeams: List<TournamentTeam> = emptyList(),
    val appearedIn: List<TournamentBrief>? = null,
    val venues: List<TournamentTeam>? = null,
    val counted: List<TournamentCountedEntry>? = null,
    val stage: TournamentStageInfo? = null,
    val simple: List<TournamentCountedEntry>? = null,
    val firstPeriod: TournamentPeriod? = null,
    val secondPeriod: TournamentPeriod? = null,
    val participants: List<TournamentParticipant>? = null,
)
