/*
 * One row of match statistics: a statistic kind with whole-number values for the home and the away
 * team.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchStatisticsItemModel(
    val statisticsType: MatchStatisticsItemType,
    val homeValue: Int,
    val awayValue: Int,
) {
    override fun toString(): String = "MatchStatisticsItemModel(statisticsType=$statisticsType, " +
            "homeValue=$homeValue, awayValue=$awayValue)"
}
