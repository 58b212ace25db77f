/*
 * Suspendable blog loading: the blog's header info and one page of its posts.
 */
package com.valvorix.features.feature_blog.domain.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.content_subscriptions.BlogsInfo
import com.valvorix.core.core_network.models.FeedResponse

interface BlogRepository {

    suspend fun loadBlogInfo(contentUrl: String): Result2<BlogsInfo?>

    suspend fun loadPosts(blogId: String, userId: String, count: Int, page: Int, filter: String): Result2<FeedResponse>
}
