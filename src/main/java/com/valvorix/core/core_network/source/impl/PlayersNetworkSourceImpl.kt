package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.player.PlayerInformationDataModel
import com.valvorix.core.core_network.GetPlayerInformationQuery
import com.valvorix.core.core_network.mapper.PlayerMapper
import com.valvorix.core.core_network.source.SubscriptionSource

/**
 * A player's information tab (the network component hands it out as SubscriptionSource): his
 * data with the recommended players as teammates. An unknown player throws.
 */
class PlayersNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val playerInformationMapper: PlayerMapper,
) : SubscriptionSource {

    override suspend fun loadSubscription(subscriptionId: String): PlayerInformationDataModel {
        val data = apolloClient.query(GetPlayerInformationQuery(id = subscriptionId)).execute().data
        return playerInformationMapper.mapPlayer(
            playerData = data?.stat?.football?.statPlayer?.playerInformationFragment,
            playerMainStatsData = data?.tagQueries?.recommendationList?.recommendationListPlayersFragment,
        ) ?: throw EmptyServerDataException("GetPlayerInformationQuery")
    }
}
