/*
 * Holds a match teaser's state, stage and start time and both sides, plus flags for penalties,
 * date-only display and subscription.
 */
package com.valvorix.common.common_models.domain.match

data class Match(
    val id: String,
    val matchState: MatchState,
    val matchStage: MatchStage? = null,
    val startTime: Long,
    val currentMinute: String = "",
    val homeTeamModel: TeamInfo,
    val awayTeamModel: TeamInfo,
    val isHadPenalties: Boolean = false,
    val duelWinnerTeamId: String? = null,
    val isOnlyDate: Boolean = false,
    val tournamentId: String = "",
    val isSubscribed: Boolean = false,
) {
    /**
     * Reads matchState alone, so a match at stage HALF_TIME still counts as live while its state
     * is MATCH_LIVE.
     */
    fun isLive(): Boolean = matchState == MatchState.MATCH_LIVE
}
