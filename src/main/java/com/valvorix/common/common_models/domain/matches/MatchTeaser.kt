/*
 * Holds what a match list shows: id, state, start time and both sides, whose scores may be null.
 */
package com.valvorix.common.common_models.domain.matches

import com.valvorix.common.common_models.domain.match.MatchState
import com.valvorix.common.common_models.domain.match_new.MatchTeamInfo

data class MatchTeaser(
    val id: String,
    val matchState: MatchState,
    val startTime: Long,
    val homeTeam: MatchTeamInfo,
    val awayTeam: MatchTeamInfo,
)
