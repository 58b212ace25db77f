package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.BroadcastFragment

/**
 * Assembles the match screen model from one home-tab query result by handing each fragment to its
 * own mapper. This class holds no state, so results depend only on the arguments.
 */
class MatchHomeTabDataMapper(
    private val penaltyShootoutMapper: MatchEventsMapper,
    private val matchTeamMeetingsMapper: MatchTeamMeetingsMapper,
    private val matchEventsMapper: MatchEventsMapper2,
    private val matchStatisticsMapper: MatchStatisticsMapper,
    private val matchTeamsInfoMapper: MatchTeamsInfoMapper,
    private val aboutMatchWidgetDataMapper: AboutMatchWidgetDataMapper,
    private val matchHelperMapper: MatchHelperMapper,
    private val matchTableMapper: MatchTableMapper,
    private val matchSquadDataMapper: MatchSquadDataMapper,
    private val matchFactoidMapper: MatchFactoidMapper,
    private val matchContentFeedMapper: MatchContentFeedMapper,
    private val matchTabsMapper: MatchTabsMapper,
    private val matchBestPlayersStatsMapper: MatchBestPlayersStatsMapper,
) {
    /**
     * statMatchLite supplies the team-lite fragments shared by the events, history, statistics,
     * squad and best-players mappers. When it is null, each of those mappers gets null teams and
     * handles that case itself. statMatch.round, statMatch.season.details and statMatch.factoid
     * are read without null checks, so the query must always return them. An empty list of
     * broadcast messages becomes null, so "no broadcasts" has a single representation.
     * feedMatchContent and broadcast may be null; their mappers receive null as is.
     */
    fun mapMatch(
        statMatch: MatchHomeTabDataQuery.StatMatch,
        broadcast: BroadcastFragment?,
        feedMatchContent: MatchHomeTabDataQuery.FeedMatchContent?,
        statMatchLite: MatchHomeTabDataQuery.StatMatchLite?,
    ) = MatchData(
        matchTabs = matchTabsMapper.mapTabs(statMatch.tabs?.map { it.matchTabFragment }),
        matchState = matchHelperMapper.toMatchState(statMatch.matchStatus),
        penaltyShootout = penaltyShootoutMapper.mapMatchEvents(
            matchEventsFragment = statMatch.matchEvents,
            matchTeamsLite = statMatchLite?.matchTeams,
        ),
        matchHistory = matchTeamMeetingsMapper.mapMatchesOverview(
            homeTeamFragment = statMatchLite?.matchTeams?.home?.matchTeamLiteFragment,
            awayTeamFragment = statMatchLite?.matchTeams?.away?.matchTeamLiteFragment,
            meetingsData = statMatch.versus?.matchMeetingsFragment,
        ),
        matchEvents = matchEventsMapper.mapEvents(
            matchEventsFragment = statMatch.matchEvents,
            matchTeamsLite = statMatchLite?.matchTeams,
            matchStatusEnum = statMatch.matchStatus,
            hadPenalties = statMatch.hadPenalties,
        ),
        statistics = matchStatisticsMapper.toMatchStatistics(
            homeTeamStatistics = statMatch.home?.stat?.matchTeamStatFragment,
            awayTeamStatistics = statMatch.away?.stat?.matchTeamStatFragment,
            homeTeamLite = statMatchLite?.matchTeams?.home?.matchTeamLiteFragment,
            awayTeamLite = statMatchLite?.matchTeams?.away?.matchTeamLiteFragment,
            coverageLevel = statMatch.coverageLevel,
        ),
        teams = matchTeamsInfoMapper.mapTeamsInfo(
            homeTeam = statMatch.home?.team,
            awayTeam = statMatch.away?.team,
        ),
        aboutMatch = aboutMatchWidgetDataMapper.mapMatch(
            scheduledAt = statMatch.scheduledAt,
            status = statMatch.matchStatus,
            attendance = statMatch.attendance,
            referees = statMatch.referees?.mapNotNull { it?.refereeStatFragment },
            venue = statMatch.venue?.stadiumFragment,
            homeNextMatch = statMatch.home?.team?.matchTeamsNextMatchFragment,
            awayNextMatch = statMatch.away?.team?.matchTeamsNextMatchFragment,
        ),
        matchTableData = matchTableMapper.mapMatchTable(
            round = statMatch.round.roundFragment,
            homeTeamId = statMatch.home?.team?.matchTeamInfoFragment?.id,
            awayTeamId = statMatch.away?.team?.matchTeamInfoFragment?.id,
            tournamentEndDate = statMatch.season.details.endDate,
            tournamentStartDate = statMatch.season.details.startDate,
            seasonName = statMatch.season.name,
        ),
        broadcastMessages = matchHelperMapper.mapBroadcastMessages(broadcast).ifEmpty { null },
        matchSquadData = matchSquadDataMapper.mapMatch(
            homeTeamSquadData = statMatch.home?.matchSquadTeamFragment,
            awayTeamSquadData = statMatch.away?.matchSquadTeamFragment,
            homeTeamLite = statMatchLite?.matchTeams?.home?.matchTeamLiteFragment,
            awayTeamLite = statMatchLite?.matchTeams?.away?.matchTeamLiteFragment,
            scheduledAtStamp = statMatch.scheduledAtStamp,
            hadPenalties = statMatch.hadPenalties,
            matchEvents = statMatch.matchEvents,
        ),
        matchBettingOdds = matchHelperMapper.mapBettingOdds(statMatch.matchBettingOddsFragment),
        matchFactoids = matchFactoidMapper.mapFactoids(statMatch.factoid.factoids),
        matchCoverageLevel = statMatch.coverageLevel,
        matchContentFeed = matchContentFeedMapper.mapFeed(
            matchId = "",
            matchContents = feedMatchContent?.items,
            homeTeam = statMatch.home?.team?.matchTeamInfoFragment,
            awayTeam = statMatch.away?.team?.matchTeamInfoFragment,
        ),
        bestPlayersAtMoment = matchBestPlayersStatsMapper.mapBestPlayersStats(
            bestPlayersStatsFragment = statMatch.bestPlayersAtMoment?.matchBestPlayersStatFragment,
            homeTeamLite = statMatchLite?.matchTeams?.home?.matchTeamLiteFragment,
            awayTeamLite = statMatchLite?.matchTeams?.away?.matchTeamLiteFragment,
        ),
    )
}
