/*
 * Loads football statistics from a GraphQL server through an Apollo client and turns each response
 * into domain models with the injected mappers. Each load method builds one query and executes it.
 * It then walks the nullable response down through stat and football to either the first season
 * node or the player node, and hands that node to a mapper. Where a step or the mapper yields
 * null, an EmptyServerDataException is thrown that carries a query name. The class keeps no
 * mutable state, so its methods can be called in any order. In the player ranking queries,
 * goalkeeper-only attributes either add a goalkeeper position filter or are sent in their own
 * variable.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_models.domain.statistics.PersonStatisticsDataModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.SummaryMatchesStatsData
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamsPerGameRankStatsData
import com.valvorix.common.common_models.domain.statistics.TeamsRankStatsData
import com.valvorix.core.core_network.GetPlayerLastMatchStatInfoQuery
import com.valvorix.core.core_network.GetPlayerMatchStatInfoQuery
import com.valvorix.core.core_network.GetPlayerStatisticsBySeasonIdQuery
import com.valvorix.core.core_network.GetPlayerSummaryMatchesStatsQuery
import com.valvorix.core.core_network.GetPlayersFullRankStatsQuery
import com.valvorix.core.core_network.GetPlayersPerGameRankStatsQuery
import com.valvorix.core.core_network.GetPlayersRankStatsQuery
import com.valvorix.core.core_network.GetTeamsPerGameRankStatsQuery
import com.valvorix.core.core_network.GetTeamsRankStatsQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.PlayerMatchStatsInfoMapper
import com.valvorix.core.core_network.mapper.PlayerStatisticsMapper
import com.valvorix.core.core_network.mapper.TagStatisticsTournamentMapper
import com.valvorix.core.core_network.source.PlayerStatsSource
import com.valvorix.core.core_network.type.Position

/**
 * Implements PlayerStatsSource. Every method is suspend and makes one network round trip per call.
 * Each mapper owns the conversion for its own family of queries, and localeMapper is used only for
 * the season statistics query.
 */
class TagStatisticsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val tagStatisticsTournamentMapper: TagStatisticsTournamentMapper,
    private val tagStatisticsPersonMapper: PlayerStatisticsMapper,
    private val playerMatchStatsInfoMapper: PlayerMatchStatsInfoMapper,
    private val localeMapper: LanguageMapper,
) : PlayerStatsSource {

    /**
     * Both fragments come from the same response: the match figures from statMatch and the
     * player's name fragment from statPlayer. Either may reach the mapper as null. The mapper
     * decides whether a model can still be built, and a null result becomes an
     * EmptyServerDataException.
     */
    override suspend fun loadPlayerMatchStats(id: String, matchId: String): PersonMatchStatisticsInfoModel {
        val football = apolloClient.query(GetPlayerMatchStatInfoQuery(id = id, matchId = matchId)).execute().data
            ?.stat?.football
        return playerMatchStatsInfoMapper.mapStatistics(
            football?.statMatch?.playerMatchStatInfoFragment,
            football?.statPlayer?.playerMatchStatInfoNameFragment
        ) ?: throw EmptyServerDataException("GetPlayerMatchStatInfoQuery")
    }

    /**
     * Only the first entry of lastMatches is read. If the server returns an empty list, the match
     * fragment passed on is null. The order in which the server lists the matches decides which
     * match is treated as the last one.
     */
    override suspend fun loadPlayerLastMatchStats(playerId: String): PersonMatchStatisticsInfoModel {
        val football = apolloClient.query(GetPlayerLastMatchStatInfoQuery(playerId)).execute().data
            ?.stat?.football
        return playerMatchStatsInfoMapper.mapStatistics(
            football?.statPlayer?.lastMatches?.firstOrNull()?.match?.playerMatchStatInfoFragment,
            football?.statPlayer?.playerMatchStatInfoNameFragment
        ) ?: throw EmptyServerDataException("GetPlayerLastMatchStatInfoQuery")
    }


    // Goalkeeper-only attributes, requested with the goalkeeper position filter
    private fun isGoalkeeperAttribute(attribute: PlayerStatAttribute) = (attribute == PlayerStatAttribute.TOTAL_CLEAN_SHEET ||
            attribute == PlayerStatAttribute.TOTAL_GOALS_CONCEDED || attribute == PlayerStatAttribute.TOTAL_SAVES ||
            attribute == PlayerStatAttribute.TOTAL_GOOD_HIGH_CLAIM)


    /**
     * The query takes lists, so the single seasonId and attribute are each wrapped in a
     * one-element list. If the mapper returns null for the attribute list, presentIfNotNull leaves
     * the attributes variable absent instead of sending null. The tournament id handed to the
     * mapper is read from the response, not taken from the tournamentId argument.
     */
    override suspend fun loadTeamsPerGameRankStat(
        seasonId: String,
        tournamentId: String,
        attribute: TeamStatAttribute,
    ): TeamsPerGameRankStatsData {
        val data = apolloClient
            .query(
                GetTeamsPerGameRankStatsQuery(
                    seasonId = listOf(seasonId),
                    attributes = Optional
                        .presentIfNotNull(tagStatisticsTournamentMapper.toTeamStatAttributes(listOf(attribute))),
                ),
            )
            .execute()
            .data
            ?.stat
            ?.football
            ?.statSeason
            ?.firstOrNull()
            ?: throw EmptyServerDataException("GetSeasonTeamsRankingStatsQuery")
        return tagStatisticsTournamentMapper.mapTeamsPerGameRankStats(
            tournamentId = data.tournament.id,
            seasonName = data.shortName,
            statsList = data.rankingTeamStatPerGame,
        )
    }

    /**
     * The player is identified twice: playerId goes into the query and is also given to the mapper
     * with the first season's rankingPlayerStat list. The mapper returning null, or any missing
     * node, ends in the exception.
     */
    override suspend fun loadPlayerSummaryMatchesStats(playerId: String, tournamentId: String): SummaryMatchesStatsData {
        val response = apolloClient.query(
            GetPlayerSummaryMatchesStatsQuery(playerId, tournamentId)
        ).execute()
        return tagStatisticsPersonMapper
            .mapPlayerAttributeStats(
                response.data
                    ?.stat
                    ?.football
                    ?.statSeason
                    ?.firstOrNull()
                    ?.rankingPlayerStat,
                playerId
            ) ?: throw EmptyServerDataException("GetPlayerSummaryMatchesStatsQuery")
    }

    /**
     * Picking a goalkeeper attribute adds a GOALKEEPER position filter. For example, TOTAL_SAVES
     * sends amplua = [GOALKEEPER], while any other attribute leaves amplua absent. A null teamIds
     * leaves the teams variable absent.
     */
    override suspend fun loadPlayersRankingFullStats(
        seasonId: String,
        tournamentId: String,
        attribute: PlayerStatAttribute,
        teamIds: List<String>?,
    ): PlayerStatsData {
        val data = apolloClient
            .query(
                GetPlayersFullRankStatsQuery(
                    seasonId = listOf(seasonId),
                    attributes = Optional.presentIfNotNull(tagStatisticsTournamentMapper.toPlayerStatAttributes(listOf(attribute))),
                    amplua = Optional.presentIfNotNull(if (isGoalkeeperAttribute(attribute)) listOf(Position.GOALKEEPER) else null),
                    teams = Optional.presentIfNotNull(teamIds)
                ),
            )
            .execute()
            .data
            ?.stat
            ?.football
            ?.statSeason
            ?.firstOrNull()
        // The season node here may be null, because the chain has no elvis. The nullable node goes
        // straight to the mapper, and only a null mapper result throws.
        return tagStatisticsTournamentMapper.mapPlayersFullRankStats(data)
            ?: throw EmptyServerDataException("GetSeasonPlayersFullRankingStatsQuery")
    }

    /**
     * Builds the same variables as the full ranking, including the goalkeeper position rule. The
     * only differences are the per-game query and its mapper.
     */
    override suspend fun loadPlayersPerGameRankStat(
        seasonId: String,
        tournamentId: String,
        attribute: PlayerStatAttribute,
        teamIds: List<String>?,
    ): PlayerStatsData {
        val data = apolloClient
            .query(
                GetPlayersPerGameRankStatsQuery(
                    seasonId = listOf(seasonId),
                    attributes = Optional.presentIfNotNull(tagStatisticsTournamentMapper.toPlayerStatAttributes(listOf(attribute))),
                    amplua = Optional.presentIfNotNull(if (isGoalkeeperAttribute(attribute)) listOf(Position.GOALKEEPER) else null),
                    teams = Optional.presentIfNotNull(teamIds)
                ),
            )
            .execute()
            .data
            ?.stat
            ?.football
            ?.statSeason
            ?.firstOrNull()
        return tagStatisticsTournamentMapper.mapPlayersPerGameRankStats(data)
            ?: throw EmptyServerDataException("GetSeasonPlayersFullRankingStatsQuery")
    }

    /**
     * A null amount sends no limit variable. attributeList, null or not, goes through the mapper
     * first, and the attributes variable is left absent only if the mapper returns null. A missing
     * season node throws before the mapper is called.
     */
    override suspend fun loadTeamsRankingStats(
        seasonId: String,
        amount: Int?,
        tournamentId: String,
        attributeList: List<TeamStatAttribute>?,
    ): TeamsRankStatsData {
        val data = apolloClient
            .query(
                GetTeamsRankStatsQuery(
                    seasonId = listOf(seasonId),
                    limit = Optional.presentIfNotNull(amount),
                    attributes = Optional.presentIfNotNull(tagStatisticsTournamentMapper.toTeamStatAttributes(attributeList)),
                ),
            )
            .execute()
            .data
            ?.stat
            ?.football
            ?.statSeason
            ?.firstOrNull()
            ?: throw EmptyServerDataException("GetSeasonTeamsRankingStatsQuery")
        return tagStatisticsTournamentMapper.mapTeamsRankStats(
            top = data.rankingTeamStat,
            tournamentId = data.tournament.id,
            seasonName = data.shortName,
        )
    }

    /**
     * The raw language string is converted by localeMapper before it becomes a query argument.
     * Unlike the ranking methods, this one passes the statPlayer node, not a season node, to the
     * mapper.
     */
    override suspend fun loadPlayerSeasonMatchesStats(
        playerId: String,
        seasonId: String,
        language: String,
    ): PersonStatisticsDataModel {
        val data = apolloClient
            .query(
                GetPlayerStatisticsBySeasonIdQuery(playerId, seasonId, localeMapper.toLanguage(language))
            )
            .execute()
            .data
            ?.stat
            ?.football
            ?.statPlayer
        return tagStatisticsPersonMapper.mapPlayerStatistics(data)
            ?: throw EmptyServerDataException("GetPlayerStatisticsBySeasonIdQuery")
    }

    override suspend fun loadPlayersRankingStats(
        seasonId: String,
        amount: Int?,
        tournamentId: String,
        attributeList: List<PlayerStatAttribute>?,
        teamIds: List<String>?
    ): PlayerStatsData {
        // Goalkeeper attributes are requested separately from the rest
        val filteredAttributes = attributeList?.filter { !isGoalkeeperAttribute(it) }
        // The two filters split attributeList into disjoint parts. For example, [TOTAL_SAVES,
        // TOTAL_CLEAN_SHEET] gives an empty general list and a two-item goalkeeper list. A null
        // attributeList leaves both parts null, and each is then sent only if the mapper turns
        // null into a value.
        val filteredGoalkeeperAttributes = attributeList?.filter { isGoalkeeperAttribute(it) }
        val data = apolloClient
            .query(
                GetPlayersRankStatsQuery(
                    seasonId = listOf(seasonId),
                    limit = Optional.presentIfNotNull(amount),
                    attributes = Optional.presentIfNotNull(
                        tagStatisticsTournamentMapper.toPlayerStatAttributes(filteredAttributes)
                    ),
                    goalkeeperAttributes = Optional.presentIfNotNull(
                        tagStatisticsTournamentMapper.toPlayerStatAttributes(filteredGoalkeeperAttributes)
                    ),
                    teams = Optional.presentIfNotNull(teamIds)
                ),
            )
            .execute()
            .data
            ?.stat
            ?.football
            ?.statSeason
            ?.firstOrNull()
            ?.seasonPlayerRankingStatFragment
        // Only the seasonPlayerRankingStatFragment of the first season reaches the mapper. A
        // missing node at any level arrives as null, and a null mapper result becomes the
        // exception.
        return tagStatisticsTournamentMapper.mapPlayersRankStats(data)
            ?: throw EmptyServerDataException("GetSeasonPlayersRankingStatsQuery")
    }
}
