package com.valvorix.common.common_models.domain.match_new

/**
 * One team's goals scored and conceded within a single quarter.
 */
data class MatchTeamGoalsPerQuarterItemModel(
    val quarter: MatchTeamGoalsPerQuarterType,
    val scored: Int,
    val conceded: Int,
)
