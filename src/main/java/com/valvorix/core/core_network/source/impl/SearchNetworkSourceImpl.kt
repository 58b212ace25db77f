/*
 * Runs one search query for a pattern and gives the server's object pages to
 * RecommendationsMapper, which shapes them into search models. Any null along the response path
 * reaches the mapper as null, and a null from the mapper becomes EmptyServerDataException named
 * after the query.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.common.common_models.domain.search.SearchModel
import com.valvorix.core.core_network.SearchQuery
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.mapper.RecommendationsMapper
import com.valvorix.core.core_network.source.FavoriteSource

/**
 * Serves the search through FavoriteSource's addFavorite and keeps no state between calls.
 */
class SearchNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val localeMapper: LanguageMapper,
    private val searchMapper: RecommendationsMapper,
) : FavoriteSource {
    /** Tags matching the pattern; the server localises their titles by the request's language header. */
    override suspend fun addFavorite(pattern: String, locale: String): List<SearchModel> =
        searchMapper.mapSearchTagGroups(
            apolloClient.query(SearchQuery(pattern = pattern)).execute().data?.searchQueries?.search?.objectPages,
        ) ?: throw EmptyServerDataException("SearchQuery")
}
