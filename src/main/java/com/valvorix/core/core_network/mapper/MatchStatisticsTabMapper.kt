/*
 * Assembles the statistics tab of a match from one statistics query result and an optional teams
 * fragment. The home and away lite fragments are read from the teams fragment once and handed to
 * every section mapper, together with the matching slice of the query result. Each slice is read
 * with safe calls, so a missing section reaches its mapper as null. The instance holds only its
 * injected mappers, so calls share no state, and the mapped sections are collected into one
 * MatchStatisticsTabData.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchStatisticsTabData
import com.valvorix.core.core_network.GetMatchStatisticsTabDataQuery
import com.valvorix.core.core_network.fragment.MatchTeamsFragment

/**
 * Delegates each section of the tab to one injected mapper and adds no mapping logic of its own.
 */
class MatchStatisticsTabMapper(
    private val matchTeamMeetingsMapper: MatchTeamMeetingsMapper,
    private val matchStatisticsMapper: MatchStatisticsMapper,
    private val matchTeamLastMatchesMapper: MatchTeamLastMatchesMapper,
    private val matchHelperMapper: MatchHelperMapper,
    private val matchSummaryStatsMapper: MatchSummaryMapper,
    private val matchAvgGameStatsMapper: MatchAvgGameStatsMapper,
    private val matchBestPlayersStatsMapper: MatchBestPlayersStatsMapper,
    private val matchTeamsGoalsPerQuarterMapper: MatchQuarterGoalsMapper,
) {
    /**
     * statMatch must be non-null, while matchTeams may be null; each section result goes into the
     * result unchanged.
     */
    fun toMatch(
        statMatch: GetMatchStatisticsTabDataQuery.StatMatch,
        matchTeams: MatchTeamsFragment?,
    ): MatchStatisticsTabData {
        // Both lite fragments are null when matchTeams is null or lacks that side, and they are
        // still passed on, so every mapper below receives nullable teams.
        val homeLite = matchTeams?.home?.matchTeamLiteFragment
        val awayLite = matchTeams?.away?.matchTeamLiteFragment
        val matchMeetings =
            matchTeamMeetingsMapper.mapMatchesOverview(
                personFirst = homeLite,
                personSecond = awayLite,
                meetings = statMatch.versus?.matchMeetingsFragment,
            )
        // Stat fragments come from the query, not from matchTeams, so they can be present while
        // the lite fragments are null, and the reverse.
        val homeStat = statMatch.home?.stat?.matchTeamStatFragment

        val awayStat = statMatch.away?.stat?.matchTeamStatFragment
        // Besides the two stat fragments and the teams, the coverage level is the only field of
        // statMatch this mapper receives.
        val matchStatistics = matchStatisticsMapper.toMatchStatistics(homeStat, awayStat, homeLite, awayLite, statMatch.coverageLevel)
        val lastMatches =
            matchTeamLastMatchesMapper.mapMatchesLastFive(
                homeLite,
                awayLite,
                statMatch.home?.team?.teamLastMatchesFragment,
                statMatch.away?.team?.teamLastMatchesFragment,
            )
        // The match state depends only on the status in the query, not on the teams.
        val state = matchHelperMapper.mapMatchState(statMatch.matchStatus)
        // season is read without a null check, so the query must return it. The summary, averages
        // and quarter goals all carry the same season name.
        val summary =
            matchSummaryStatsMapper.mapMatchSummary(
                consolidatedStats = statMatch.teamsConsolidatedStat?.matchTeamsConsolidatedStatFragment,
                homeLite = homeLite,
                awayLite = awayLite,
                teamSeasonName = statMatch.season.shortName,
            )

        val avgGameStats =
            matchAvgGameStatsMapper.mapAvgGameStats(
                data = statMatch.teamAvgGameStat?.matchTeamsConsolidatedStatFragment,
                homeTeam = homeLite,
                awayTeam = awayLite,
                teamSeasonName = statMatch.season.shortName,
            )
        // Unlike the summary, averages and quarter goals, best players are mapped without a season
        // name.
        val bestPlayersStats =
            matchBestPlayersStatsMapper.mapBestPlayersStats(
                data = statMatch.bestPlayersAtMoment?.matchBestPlayersStatFragment,
                homeTeam = homeLite,
                awayTeam = awayLite,
            )
        val goalsPerQuarter =
            matchTeamsGoalsPerQuarterMapper.mapTeamGoalsPerQuarter(
                teamsData = statMatch.teamsGoalsPerQuarter?.matchTeamsGoalsPerQuarterFragment,
                personFirst = homeLite,
                personSecond = awayLite,
                teamSeasonName = statMatch.season.shortName,
            )
        // No call above uses another call's result, so their order does not matter; each result
        // fills the field of its own section.
        return MatchStatisticsTabData(
            meetingsHistory = matchMeetings,
            statistics = matchStatistics,
            teamsLastMatches = lastMatches,
            summaryStats = summary,
            avgGameStats = avgGameStats,
            bestPlayersStats = bestPlayersStats,
            matchTeamsGoalsPerQuarter = goalsPerQuarter,
            matchState = state,
        )
    }
}
