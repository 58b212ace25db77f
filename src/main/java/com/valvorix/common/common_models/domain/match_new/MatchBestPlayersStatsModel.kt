/*
 * Holds both teams with best-player rows for several periods. The five-match and ten-match lists
 * may be null, but the season list is required.
 */
package com.valvorix.common.common_models.domain.match_new

data class MatchBestPlayersStatsModel(
    val homeTeam: MatchTeam,
    val awayTeam: MatchTeam,
    val last5MatchesStats: List<MatchBestPlayersStatsItemModel>?,
    val last10MatchesStats: List<MatchBestPlayersStatsItemModel>?,
    val lastSeasonStats: List<MatchBestPlayersStatsItemModel>
)
