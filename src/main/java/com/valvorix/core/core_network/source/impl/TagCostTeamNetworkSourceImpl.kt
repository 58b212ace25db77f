package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.cost.TagCostTeamData
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.GetTeamCostQuery
import com.valvorix.core.core_network.mapper.PlayerCareerCostMapper
import com.valvorix.core.core_network.source.ProfileSource

/** A team's cost tab; a response without data throws. */
class TagCostTeamNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val costTeamMapper: PlayerCareerCostMapper,
) : ProfileSource {

    /**
     * Runs one GetTeamCostQuery by the team's stat id and passes the complete response data to
     * PlayerCareerCostMapper.
     */
    override suspend fun loadProfile(teamStatId: String): TagCostTeamData {
        // Only a missing data object throws; null branches inside it reach mapPlayerCareerCost
        // untouched, so that mapper decides what an incomplete team looks like.
        val data = apolloClient.query(GetTeamCostQuery(teamStatId = teamStatId)).execute().data
            ?: throw EmptyServerDataException("GetTeamCostQuery")
        return costTeamMapper.mapPlayerCareerCost(data)
    }
}
