/*
 * Holds one recent match with both sides, a nullable result, a penalty flag and a date that
 * defaults to 0.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.MatchResultState

data class LastFiveMatch(
    val id: String,
    val homeTeam: MatchTeamInfo,
    val awayTeam: MatchTeamInfo,
    val result: MatchResultState?,
    val hasPenaltyScore: Boolean = false,
    val date: Long = 0L,
)
