/*
 * Loads a tournament's cost tab with one query and builds the tab from two branches of the same
 * response: the stat tournament and the tournament recommendations fragment.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.GetTournamentCostTabDataQuery
import com.valvorix.core.core_network.mapper.CostMapper
import com.valvorix.core.core_network.mapper.TournamentMapper
import com.valvorix.core.core_network.source.StatsSource

/**
 * A tournament's cost tab. The tournament information widget is mapped inside CostMapper, which
 * holds its own TournamentMapper; a response without the tournament throws.
 */
class TagCostTournamentNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val tagTournamentCostTabMapper: CostMapper,
    private val tournamentsMapper: TournamentMapper,
) : StatsSource {

    override suspend fun loadStats(tournamentStatId: String): TagCostTournamentData {
        // data stays nullable on purpose, so a response without data reaches the mapper as two
        // nulls instead of failing here.
        val data = apolloClient.query(GetTournamentCostTabDataQuery(tournamentId = tournamentStatId)).execute().data
        // The only throw comes from a null mapped result, so whether a partial response is
        // accepted is decided inside mapCosts.
        return tagTournamentCostTabMapper.mapCosts(
            data?.stat?.football?.statTournament,
            data?.tagQueries?.recommendationList?.recommendationListTournamentsFragment,
        ) ?: throw EmptyServerDataException("GetTournamentCostTabDataQuery")
    }
}
