/*
 * Runs one query per team screen element and hands the relevant branch of the response to a
 * dedicated mapper. It keeps no state between calls. Most calls read data through safe calls, so a
 * null response or branch reaches the mapper as null, and the mapper's possibly null result is
 * returned. loadNewsByTag and loadNewsDetails instead throw EmptyServerDataException when their
 * value is missing, because their return types are non-null.
 */
package com.valvorix.core.core_network.source.impl

import android.util.Range
import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.TeamType
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.season.SeasonTournament
import com.valvorix.common.common_models.domain.statistics.StatisticsList
import com.valvorix.common.common_models.domain.team.TeamInfo
import com.valvorix.common.common_models.domain.team.TeamPopularLineup
import com.valvorix.common.common_models.domain.team.TeamRank
import com.valvorix.core.core_network.GetTeamIconQuery
import com.valvorix.core.core_network.GetTeamInformationQuery
import com.valvorix.core.core_network.GetTeamPopularLineupQuery
import com.valvorix.core.core_network.GetTeamRanksInTournamentQuery
import com.valvorix.core.core_network.GetTeamTopPlayersStatsQuery
import com.valvorix.core.core_network.GetTeamTypeQuery
import com.valvorix.core.core_network.GetTournamentsTeamParticipatedQuery
import com.valvorix.core.core_network.mapper.CommonMatchesMapper
import com.valvorix.core.core_network.mapper.NetworkMapper
import com.valvorix.core.core_network.mapper.StatisticsMapper
import com.valvorix.core.core_network.mapper.TeamLineupsMapper
import com.valvorix.core.core_network.mapper.TeamMapper
import com.valvorix.core.core_network.mapper.TeamRankHistoryMapper
import com.valvorix.core.core_network.source.NewsSource

/**
 * A team's screens (the network component hands it out as NewsSource): its icon, information,
 * type, popular line-up, top players, ranks in a tournament and the tournaments it played. A
 * missing team throws where the caller needs a value.
 */
class TeamsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val commonMapper: NetworkMapper,
    private val topPlayersStatsMapper: StatisticsMapper,
    private val teamMapper: TeamMapper,
    private val teamRanksInTournamentMapper: TeamRankHistoryMapper,
    private val tournamentsTeamParticipatedMapper: CommonMatchesMapper,
    private val teamPopularLineupMapper: TeamLineupsMapper,
) : NewsSource {

    /** The team's most popular line-up in a season, titled with the team's season name. */
    override suspend fun loadNewsList(teamId: String, seasonId: String): TeamPopularLineup? {
        // seasonId is sent twice, once alone and once as a one-element list. The one response
        // carries both the team's line-up and the season list.
        val football = apolloClient.query(
            GetTeamPopularLineupQuery(id = teamId, seasonId = seasonId, seasonsId = listOf(seasonId))
        ).execute().data?.stat?.football
        // Only the first season's team season name is used as the title; with an empty season list
        // the title is null.
        return teamPopularLineupMapper.mapLineups(
            football?.statTeam?.popularLineup?.teamMostPopularLineupFragment,
            football?.statSeason?.firstOrNull()?.teamSeasonName,
        )
    }

    /**
     * Returns the logo's webp value straight from the response, with no mapper. Any missing step
     * along the path gives null.
     */
    override suspend fun loadNewsById(teamStatId: String): String? =
        apolloClient.query(GetTeamIconQuery(teamId = teamStatId)).execute().data?.stat?.football?.statTeam?.logo?.webp

    /** The team's best players in its home tournament's season, limit rows per ranking. */
    override suspend fun loadNewsPage(teamId: String, locale: String, limit: Int): StatisticsList? {
        // teamId fills both id and stringTeamId. The limit is always present, while attributes
        // stay Absent, so that variable is not sent at all.
        val team = apolloClient.query(
            GetTeamTopPlayersStatsQuery(teamId = teamId, stringTeamId = teamId, limit = Optional.present(limit), attributes = Optional.Absent)
        ).execute().data?.stat?.football?.stat_team
        return topPlayersStatsMapper.mapLeaderStatistics(team)
    }

    override suspend fun loadNewsArchive(teamId: String): TeamInfo? {
        val data = apolloClient.query(GetTeamInformationQuery(id = teamId)).execute().data
        // The information widget fragment and the clubs recommendations come from one response.
        // Either may be null, and both are given to toTeam as they are.
        return teamMapper.toTeam(
            team = data?.stat?.football?.stat_team?.teamInformationWidgetFragment,
            recommendations = data?.tagQueries?.recommendationList?.recommendationListClubsFragment,
        )
    }

    /** The team's places in a tournament, season by season. */
    override suspend fun loadNewsByTag(teamId: String, tournamentId: String): TeamRank {
        // A null history throws before mapping, so mapTeamRankHistories always gets a non-null
        // value.
        val history = apolloClient.query(GetTeamRanksInTournamentQuery(tournamentId = tournamentId, teamId = teamId)).execute().data
            ?.stat?.football?.statTournament?.teamRankHistory
            ?: throw EmptyServerDataException("GetTeamRanksInTournamentQuery")
        return teamRanksInTournamentMapper.mapTeamRankHistories(history)
    }

    override suspend fun loadNewsDetails(teamId: String): TeamType {
        // The raw type from the server is checked for null here, and only then converted to
        // TeamType by NetworkMapper.
        val type = apolloClient.query(GetTeamTypeQuery(id = teamId)).execute().data?.stat?.football?.statTeam?.type
            ?: throw EmptyServerDataException("GetTeamTypeQuery")
        return commonMapper.toTeamType(type)
    }

    override suspend fun loadNewsInRange(teamId: String, years: Range<Int>?): List<SeasonTournament> {
        val team = apolloClient.query(GetTournamentsTeamParticipatedQuery(id = teamId)).execute().data?.stat?.football?.statTeam
        // years may be null and is passed unchanged, together with the possibly null team, so any
        // use of the range happens inside the mapper.
        return tournamentsTeamParticipatedMapper.mapTournamentsTeamParticipated(team, years)
    }
}
