/*
 * Builds the one MatchData model for a match home tab from a single GraphQL response. Each
 * MatchData field is filled by a call to one of the injected mappers, and each call gets only the
 * slice of the response it needs. Data moves one way: statMatch supplies most inputs;
 * statMatchLite supplies team identities; broadcast and feedMatchContent feed one field each. The
 * class keeps no state beyond its mappers, so its calls don't depend on order.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.match_new.MatchData
import com.valvorix.core.core_network.MatchHomeTabDataQuery
import com.valvorix.core.core_network.fragment.BroadcastFragment

/**
 * Field names don't always match types: penaltyShootoutMapper is a MatchEventsMapper and fills
 * penaltyShootout, while matchEventsMapper is a MatchTimelineEventsMapper and fills matchEvents.
 * Keep this pairing when replacing injected instances. statMatch.coverageLevel is read twice: it
 * goes to the statistics mapper as numberOfPlayersStarted and is also stored as coverageLevel.
 * matchHelperMapper serves three fields: match state, broadcast messages and betting odds.
 */
class MatchHomeTabDataMapper(
    private val penaltyShootoutMapper: MatchEventsMapper,
    private val matchTeamMeetingsMapper: MatchTeamMeetingsMapper,
    private val matchEventsMapper: MatchTimelineEventsMapper,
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
     * handles that case itself, and there are no match events. statMatch.round, statMatch.season
     * and statMatch.factoid are read without null checks, so the query must always return them. An empty list of
     * broadcast messages becomes null, so "no broadcasts" has a single representation.
     * feedMatchContent and broadcast may be null; their mappers receive null as is.
     */
    fun mapMatch(
        statMatch: MatchHomeTabDataQuery.StatMatch,
        broadcast: BroadcastFragment?,
        feedMatchContent: MatchHomeTabDataQuery.FeedMatchContent?,
        statMatchLite: MatchHomeTabDataQuery.StatMatchLite?,
    ) = MatchData(
        tabs = matchTabsMapper.mapTabs(statMatch.tabs?.map { it.matchTabFragment }),
        matchState = matchHelperMapper.mapMatchState(statMatch.matchStatus),
        penaltyShootout = penaltyShootoutMapper.mapMatchEvents(
            matchEvents = statMatch.matchEvents,
            matchTeams = statMatchLite?.matchTeams,
        ),
        meetings = matchTeamMeetingsMapper.mapMatchesOverview(
            personFirst = statMatchLite?.matchTeams?.home?.matchTeamLiteFragment,
            personSecond = statMatchLite?.matchTeams?.away?.matchTeamLiteFragment,
            meetings = statMatch.versus?.matchMeetingsFragment,
        ),
        matchEvents = statMatchLite?.matchTeams?.let {
            // The let narrows matchTeams to non-null, so this call never sees null teams. It is
            // the only mapper skipped outright rather than handed null. The same
            // statMatch.matchEvents list still reaches the penalty-shootout and squad mappers, so
            // those fields are filled even when this one is null.
            matchEventsMapper.mapMatchEvents(
                data = statMatch.matchEvents,
                matchTeams = it,
                status = statMatch.matchStatus,
            )
        },
        statistics = matchStatisticsMapper.toMatchStatistics(
            home = statMatch.home?.stat?.matchTeamStatFragment,
            away = statMatch.away?.stat?.matchTeamStatFragment,
            homeTeam = statMatchLite?.matchTeams?.home?.matchTeamLiteFragment,
            awayTeam = statMatchLite?.matchTeams?.away?.matchTeamLiteFragment,
            numberOfPlayersStarted = statMatch.coverageLevel,
        ),
        teamsInfo = matchTeamsInfoMapper.mapTeamsInfo(
            homeTeam = statMatch.home?.team,
            awayTeam = statMatch.away?.team,
        ),
        aboutMatch = aboutMatchWidgetDataMapper.mapMatch(
            scheduledAt = statMatch.scheduledAt,
            matchStatus = statMatch.matchStatus,
            matchAttendance = statMatch.attendance,
            matchReferees = statMatch.referees?.mapNotNull { it?.refereeStatFragment },
            matchInfo = statMatch.venue?.stadiumFragment,
            homeTeamNextMatch = statMatch.home?.team?.matchTeamsNextMatchFragment,
            awayTeamNextMatch = statMatch.away?.team?.matchTeamsNextMatchFragment,
        ),
        tables = matchTableMapper.mapMatchTable(
            roundInfo = statMatch.round.roundFragment,
            homeTeamId = statMatch.home?.team?.matchTeamInfoFragment?.id,
            awayTeamId = statMatch.away?.team?.matchTeamInfoFragment?.id,
            tournamentName = statMatch.season.tournament.name,
            tournamentId = statMatch.season.tournament.id,
            seasonName = statMatch.season.shortName,
        ),
        broadcastMessages = matchHelperMapper.mapBroadcastMessages(broadcast).ifEmpty { null },
        teams = matchSquadDataMapper.mapMatch(
            homeStartingLineup = statMatch.home?.matchSquadTeamFragment,
            awayStartingLineup = statMatch.away?.matchSquadTeamFragment,
            homeTeam = statMatchLite?.matchTeams?.home?.matchTeamLiteFragment,
            awayTeam = statMatchLite?.matchTeams?.away?.matchTeamLiteFragment,
            date = statMatch.scheduledAtStamp,
            hadPenalties = statMatch.hadPenalties,
            matchEvents = statMatch.matchEvents,
        ),
        bettingOdds = matchHelperMapper.mapBettingOdds(statMatch.matchBettingOddsFragment),
        factoids = matchFactoidMapper.mapFactoids(statMatch.factoid.bettingFactoidsFragment),
        coverageLevel = statMatch.coverageLevel,
        tabContentFeed = matchContentFeedMapper.mapFeed(
            matchId = "",
            matchContents = feedMatchContent?.items,
            homeTeam = statMatch.home?.team?.matchTeamInfoFragment,
            awayTeam = statMatch.away?.team?.matchTeamInfoFragment,
        ),
        bestPlayers = matchBestPlayersStatsMapper.mapBestPlayersStats(
            data = statMatch.bestPlayersAtMoment?.matchBestPlayersStatFragment,
            homeTeam = statMatchLite?.matchTeams?.home?.matchTeamLiteFragment,
            awayTeam = statMatchLite?.matchTeams?.away?.matchTeamLiteFragment,
        ),
    )
}
