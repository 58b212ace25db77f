/*
 * Holds one statistic type with home and away values. The opponent value for each side may be
 * null.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchAvgGameStatsItemModel(
    val statisticsType: MatchAvgGameStatsItemType,
    val homeValue: Double,
    val awayValue: Double,
    val homeOpponentValue: Double?,
    val awayOpponentValue: Double?,
)
