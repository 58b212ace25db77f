/*
 * Loads the best posts for a sport through a GraphQL query and returns them as mapped by
 * PostsMapper, first turning the sport id into an optional query argument.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.BestPostsQuery
import com.valvorix.core.core_network.mapper.PostsMapper
import com.valvorix.core.core_network.mapper.SportsMapper
import com.valvorix.core.core_network.source.BannerSource

class BestPostsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val bestPostsMapper: PostsMapper,
    private val sportsMapper: SportsMapper,
) : BannerSource {
    override suspend fun getBestPosts(sportId: String) = run {
        // The literal DEFAULT_ID and the empty string both mean no sport filter, so the argument
        // is sent as absent rather than as a mapped id.
        val id =
            if (sportId == "DEFAULT_ID" || sportId.isEmpty()) Optional.absent() else Optional.present(sportsMapper.map(sportId))
        val response =
            apolloClient.query(BestPostsQuery(id, bestPostsMapper.mapSportId(id))).execute()
                .let { _response ->
                    _response.data
                        ?: throw EmptyServerDataException("GetBestPostsQuery")
                }
        bestPostsMapper.mapPosts(response)
    }

}
