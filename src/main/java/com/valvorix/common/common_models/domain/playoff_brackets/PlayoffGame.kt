/*
 * A playoff game; its teams, scores and penalty scores may each be null.
 */
package com.valvorix.common.common_models.domain.playoff_brackets

data class PlayoffGame(
    val id: String,
    val date: String,
    val homeTeam: PlayoffTeam?,
    val awayTeam: PlayoffTeam?,
    val homeScore: Int?,
    val awayScore: Int?,
    val penaltyHome: Int? = null,
    val penaltyAway: Int? = null,
) {
    /**
     * Needs both penalty scores; only one of them set gives false.
     */
    val hasPenaltyScore: Boolean get() = penaltyHome != null && penaltyAway != null
}
