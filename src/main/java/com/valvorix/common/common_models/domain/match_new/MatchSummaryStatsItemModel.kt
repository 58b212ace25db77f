/*
 * Same shape as a statistics row but with Double values, so non-integer figures for home and away
 * can be held.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchSummaryStatsItemModel(
    val statisticsType: MatchSummaryStatsItemType,
    val homeValue: Double,
    val awayValue: Double,
) {
    override fun toString(): String = "MatchSummaryStatsItemModel(statisticsType=$statisticsType, " +
            "homeValue=$homeValue, awayValue=$awayValue)"
}
