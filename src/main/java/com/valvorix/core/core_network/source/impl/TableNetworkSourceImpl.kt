/*
 * Loads standings tables over GraphQL and converts them into domain models: a FIFA ranking table,
 * or a list of stages for one season. The season can be looked up directly or through a team. Each
 * loader builds a query, executes it and walks the nullable response down to the first season's
 * fragment and playoff brackets. It passes these to a mapper and throws EmptyServerDataException
 * only when the mapper returns null. Both season loaders share the private toStages grouping, so
 * their results have the same shape.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.table.FifaRankingTable
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_models.domain.table.TableStage
import com.valvorix.core.core_network.GetFifaTableDataQuery
import com.valvorix.core.core_network.GetTableBySeasonIdQuery
import com.valvorix.core.core_network.GetTableByTournamentIdQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.TableMapper
import com.valvorix.core.core_network.mapper.TableStageMapper
import com.valvorix.core.core_network.source.TournamentSource

internal class TableNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val localeMapper: LanguageMapper,
    private val tableMapper: TableStageMapper,
    private val tableFifaMapper: TableMapper,
) : TournamentSource {
    override suspend fun loadFifaTable(matchId: String): FifaRankingTable {
        val response = apolloClient.query(
            GetFifaTableDataQuery(
                matchId = Optional.presentIfNotNull(matchId)
            )
        ).execute()

        val dataPoints = response.data?.stat?.football?.statFifaRanking
        // Null entries are dropped before mapping. If statFifaRanking is missing, the mapper
        // receives null, and only a null result from the mapper causes the throw.
        return tableFifaMapper.mapTable(data = dataPoints?.filterNotNull())
            ?: throw EmptyServerDataException("GetFifaTableDataQuery")
    }

    override suspend fun loadTableByTournamentId(
        seasonId: String,
        locale: String,
        tournamentId: String
    ): List<TableStage> {
        // The single season id is sent as a one-element list, and only the first season in the
        // reply is read below.
        val response = apolloClient.query(
            GetTableByTournamentIdQuery(
                seasonId = listOf(seasonId),
                language = localeMapper.toLanguage(locale)
            )
        ).execute()

        // The fragment and the brackets both come from the first statSeason entry, so an empty or
        // missing list leaves both null. Whether an exception follows then depends on what
        // mapStages returns for null input.
        val tagSeasonsFragment =
            response.data?.stat?.football?.statSeason?.firstOrNull()?.tagSeasonsFragment
        val brackets =
            response.data?.stat?.football?.statSeason?.firstOrNull()?.bracketsV2?.map { it.bracketFragment }

        // The season year and tournament come from the same fragment, so they are null whenever
        // the fragment is. The mapped tables are then grouped into stages by toStages.
        return tableMapper.mapStages(
            tagSeasonsFragment = tagSeasonsFragment,
            playoffBrackets = brackets,
            seasonYear = tagSeasonsFragment?.shortName,
            tournament = tagSeasonsFragment?.tournament
        )?.toStages() ?: throw EmptyServerDataException("GetTableByTournamentIdQuery")
    }

    override suspend fun loadTableBySeasonId(
        seasonId: String,
        locale: String,
        teamId: String,
        stageId: String
    ): List<TableStage> {
        // Unlike the tournament lookup, this query is keyed by team as well as season, and the
        // season id is passed on its own, not in a list.
        val response = apolloClient.query(
            GetTableBySeasonIdQuery(
                teamId = teamId,
                seasonId = seasonId,
                language = localeMapper.toLanguage(locale)
            )
        ).execute()

        val dataPoints = response.data?.stat?.football?.statTeam?.teamSeasonsRaw
        // A team without seasons has no tables to show
        when {
            // Only an explicitly empty list returns early. A null list, meaning the response had
            // no data at that path, falls through and is passed to the mapper as null.
            dataPoints?.isEmpty() == true -> return listOf()
            else -> Unit
        }

        // Only the first season of the first teamSeasonsRaw entry is used. Any further seasons or
        // entries in the reply are ignored.
        val tagSeasonsFragment =
            dataPoints?.firstOrNull()?.seasons?.firstOrNull()?.tagSeasonsFragment
        val brackets =
            dataPoints?.firstOrNull()?.seasons?.firstOrNull()?.bracketsV2?.map { it.bracketFragment }

        return tableMapper.mapStages(
            tagSeasonsFragment = tagSeasonsFragment,
            playoffBrackets = brackets,
            seasonYear = tagSeasonsFragment?.shortName,
            tournament = tagSeasonsFragment?.tournament
        )?.toStages() ?: throw EmptyServerDataException("GetTableBySeasonIdQuery")
    }

    /** The season's tables by stage, in the order the stages come. */
    private fun List<TableModel>.toStages(): List<TableStage> =
        groupBy { it.stageName }.map { (stageName, tables) -> TableStage(stageName, tables) }
}
