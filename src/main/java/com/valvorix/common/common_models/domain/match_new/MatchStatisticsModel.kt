/*
 * Groups the home and away teams with their statistic rows; the list itself is required but may
 * hold null rows.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchStatisticsModel(
    val homeTeam: MatchTeam,
    val awayTeam: MatchTeam,
    val matchStatistics: List<MatchStatisticsItemModel?>,
) {
    override fun toString(): String {
        return "MatchStatisticsModel(homeTeam=$homeTeam, awayTeam=$awayTeam, matchStatistics=$matchStatistics)"
    }
}
