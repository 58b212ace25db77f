/*
 * Loads the recommended tags with one Apollo query and maps the list into a RecommendationsModel.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.GetTagsRecommendationsQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.RecommendationsMapper
import com.valvorix.core.core_network.models.RecommendationsModel
import com.valvorix.core.core_network.source.ConfigSource

/**
 * locale does not enter the query, so every locale sends the same request. Missing data,
 * tagQueries or list stops before the mapper, because let runs only on a non-null value, and then
 * the exception is thrown.
 */
class RecommendationsNetworkSourceImpl(
    private val localeMapper: LanguageMapper,
    private val searchMapper: RecommendationsMapper,
    private val apolloClient: ApolloClient,
) : ConfigSource {
    /** The recommended clubs, players and tournaments; none throws EmptyServerDataException. */
    override suspend fun loadConfig(locale: String): RecommendationsModel =
        apolloClient.query(GetTagsRecommendationsQuery()).execute().data?.tagQueries?.recommendationList
            ?.let(searchMapper::toRecommendations)
            ?: throw EmptyServerDataException("GetTagsRecommendationsQuery")
}
