/*
 * Holds both teams and rows of statistics for several periods. The five-match and ten-match lists
 * may be null, but the season list and the season name are required.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchAvgGameStatsModel(
    val homeTeam: MatchTeam,
    val awayTeam: MatchTeam,
    val last5MatchesStats: List<MatchAvgGameStatsItemModel>?,
    val last10MatchesStats: List<MatchAvgGameStatsItemModel>?,
    val lastSeasonStats: List<MatchAvgGameStatsItemModel>,
    val teamSeasonName: String
)
