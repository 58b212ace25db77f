/*
 * Bundles every section of a match statistics tab: meetings history, match statistics, last
 * matches, summary and average stats, best players and goals per quarter. Any section may be null,
 * while the match state must always be given.
 */
package com.valvorix.common.common_models.domain.match_new

import com.valvorix.common.common_models.domain.match.MatchState

data class MatchStatisticsTabData(
    val meetingsHistory: MatchHistory?,
    val statistics: MatchStatisticsModel?,
    val teamsLastMatches: MatchTeamsLastFiveModel?,
    val summaryStats: MatchSummaryStatsModel?,
    val avgGameStats: MatchAvgGameStatsModel?,
    val bestPlayersStats: MatchBestPlayersStatsModel?,
    val matchTeamsGoalsPerQuarter: MatchTeamsGoalsPerQuarterModel?,
    val matchState: MatchState,
) {
    /**
     * Prints each section through its own toString, so absent sections show as null.
     */
    override fun toString(): String = "MatchStatisticsTabData(meetingsHistory=$meetingsHistory, statistics=$statistics, " +
            "teamsLastMatches=$teamsLastMatches, summaryStats=$summaryStats, avgGameStats=$avgGameStats, " +
            "bestPlayersStats=$bestPlayersStats, matchTeamsMatchTeamsGoalsPerQuarterModel=$matchTeamsGoalsPerQuarter, matchState=$matchState)"
}
