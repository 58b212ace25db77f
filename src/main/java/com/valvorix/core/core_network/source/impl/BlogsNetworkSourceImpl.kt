/*
 * Fetches one blog's short info by id with a GraphQL query and wraps the mapped value in Result2,
 * reporting missing data and thrown exceptions as Result2.Error.
 */
package com.valvorix.core.core_network.source.impl

import com.apollographql.apollo.ApolloClient
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.content_subscriptions.BlogsInfo
import com.valvorix.common.common_models.domain.errors.EmptyServerDataException
import com.valvorix.core.core_network.GetBlogInfoQuery
import com.valvorix.core.core_network.mapper.BlogsMapper
import com.valvorix.core.core_network.source.PushTokenSource

class BlogsNetworkSourceImpl(
    private val apolloClient: ApolloClient,
    private val blogsMapper: BlogsMapper,
) : PushTokenSource {
    override suspend fun loadBlogInfo(blogId: String): Result2<BlogsInfo?> {
        return try {
            val response = apolloClient.query(GetBlogInfoQuery(id = blogId)).execute()
                .data?.blogsQueries?.get?.blogShortInfoFragment.let { fragment ->
                    blogsMapper.map(fragment)
                } ?: return Result2.Error(EmptyServerDataException("GetBlogInfoQuery"))
            Result2.Success(response)
        } catch (e: Exception) {
            Result2.Error(e)
        }
    }

}
