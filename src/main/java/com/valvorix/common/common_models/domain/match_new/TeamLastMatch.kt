/*
 * Holds a team's last match: its id, both sides and a nullable result.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.MatchResultState

data class TeamLastMatch(
    val id: String,
    val result: MatchResultState?,
    val homeTeam: MatchTeamInfo,
    val awayTeam: MatchTeamInfo,
)
