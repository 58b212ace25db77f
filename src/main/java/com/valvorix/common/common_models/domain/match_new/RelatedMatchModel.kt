/*
 * Records another match as its ids, both teams' integer scores, its state and its start time.
 * Unlike the start time in AboutMatchWidgetData, this start time cannot be null.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState

data class RelatedMatchModel(
    val id: String,
    val homeTeamId: String,
    val awayTeamId: String,
    val homeTeamScore: Int,
    val awayTeamScore: Int,
    val matchState: MatchState,
    val startTime: Long
)
