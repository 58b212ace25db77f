/*
 * Describes one match within person statistics: its id, state, optional stage, start time, current
 * minute as text, a date-only flag and both teams' info.
 */
package com.valvorix.common.common_models.domain.statistics

import com.valvorix.common.common_models.domain.match.MatchStage
import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match.TeamInfo

data class PersonStatisticsMatchModel(
    val id: String,
    val matchState: MatchState,
    val matchStage: MatchStage?,
    val startTime: Long,
    val currentMinute: String,
    val onlyDate: Boolean,
    val homeTeamModel: TeamInfo,
    val awayTeamModel: TeamInfo,
)
