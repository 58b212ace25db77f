/*
 * Carries both teams with their per-quarter goal lists, one list per side, under a single season
 * name.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchTeamsGoalsPerQuarterModel(
    val homeTeamInfo: MatchTeam,
    val awayTeamInfo: MatchTeam,
    val homeStats: List<MatchTeamGoalsPerQuarterItemModel>,
    val awayStats: List<MatchTeamGoalsPerQuarterItemModel>,
    val teamSeasonName: String,
)
