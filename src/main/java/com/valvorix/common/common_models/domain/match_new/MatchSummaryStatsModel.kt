/*
 * Summary statistics for both teams over three windows: the last five matches, the last ten and
 * the season named by teamSeasonName. The five- and ten-match lists may be null, whereas the
 * season list must be present; any list may still hold null rows.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchSummaryStatsModel(
    val homeTeam: MatchTeam,
    val awayTeam: MatchTeam,
    val last5MatchesStats: List<MatchSummaryStatsItemModel?>?,
    val last10MatchesStats: List<MatchSummaryStatsItemModel?>?,
    val lastSeasonStats: List<MatchSummaryStatsItemModel?>,
    val teamSeasonName: String,
) {
    override fun toString(): String = "MatchSummaryStatsModel(homeTeam=$homeTeam, awayTeam=$awayTeam, " +
        "last5MatchesStats=$last5MatchesStats, last10MatchesStats=$last10MatchesStats, " +
        "lastSeasonStats=$lastSeasonStats, teamSeasonName=$teamSeasonName)"
}
