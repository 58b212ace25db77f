package com.valvorix.common.common_models.domain.match_new

/**
 * The names are List<Any>, so their elements are not type-checked here.
 */
data class MatchTeamsPromotionData(
    val numberOfTournamentParticipants: Int,
    val allSeasonToursNames: List<Any>,
    val tournamentName: String,
    val homeTeamTours: List<MatchTeamsPromotionTours>,
    val awayTeamTours: List<MatchTeamsPromotionTours>,
    val homeTeamInfo: MatchTeam,
    val awayTeamInfo: MatchTeam,
)
