/*
 * Pairs both match teams with their optional team info, each nullable separately.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.team.TeamInfo

data class MatchTeamInfoWidgetModel(
    val homeTeam: MatchTeam,
    val awayTeam: MatchTeam,
    val homeTeamInfo: TeamInfo?,
    val awayTeamInfo: TeamInfo?,
)
