/*
 * Fetches a page's share URL with one Apollo query, which the mapper builds from the request
 * models and the locale.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.mapper.PageIntentMapper
import com.valvorix.core.core_network.models.NetworkRequestModels
import com.valvorix.core.core_network.source.ItemDetailsSource

/**
 * The mapper picks the query, and this class only runs it and returns pageQueries.get. Without
 * dataOrThrow, a response with errors and no data also ends as EmptyServerDataException.
 */
class PageNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val pageMapper: PageIntentMapper,
) : ItemDetailsSource {
    /** The server's share URL of a match or tag page; none throws EmptyServerDataException. */
    override suspend fun loadItemDetails(requestModels: NetworkRequestModels, locale: String): String =
        apolloClient.query(pageMapper.mapIntent(requestModels, locale)).execute()
            .data?.pageQueries?.get
            ?: throw EmptyServerDataException("GetPageShareUrlQuery")
}
