/*
 * Loads a person's cost tab with one GetPersonCostTabDataQuery and passes the whole response data
 * object to PlayerCostMapper.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.cost.TagCostPersonData
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.GetPersonCostTabDataQuery
import com.valvorix.core.core_network.mapper.PlayerCostMapper
import com.valvorix.core.core_network.source.CountrySource

/** A player's cost tab; a response without data throws. */
class TagCostPersonNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val tagPersonCostMapper: PlayerCostMapper,
) : CountrySource {

    /**
     * personStatId is sent unchanged as the query's personId.
     */
    override suspend fun loadCountry(personStatId: String): TagCostPersonData {
        // Only a null data object throws here; data with null or empty inner fields is passed on,
        // and the mapper deals with it.
        val data = apolloClient.query(GetPersonCostTabDataQuery(personId = personStatId)).execute().data
            ?: throw EmptyServerDataException("GetPersonCostTabDataQuery")
        return tagPersonCostMapper.mapPlayerFinancials(data)
    }
}
