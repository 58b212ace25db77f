package com.valvorix.features.feature_blog.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_network.source.PushTokenSource
import com.valvorix.core.core_network.source.UserPostsSource
import com.valvorix.features.feature_blog.domain.repository.BlogRepository

class BlogRepositoryImpl(
    private val networkSource: PushTokenSource,
    private val postsNetworkSource: UserPostsSource
) : BlogRepository {

    /**
     * The result passes through unchanged. An Error is only logged here, and callers still receive
     * it and must handle it themselves.
     */
    override suspend fun loadBlogInfo(contentUrl: String) =
        networkSource.loadBlogInfo(contentUrl).also { result ->
            if (result is Result2.Error) {
                Logger.logError(result.error)
            }
        }

    /**
     * Arguments are reordered for the source: blogId comes first, a fixed true (allow empty) sits
     * fourth, and filter (the feed language) goes last.
     */
    override suspend fun loadPosts(
        blogId: String,
        userId: String,
        count: Int,
        page: Int,
        filter: String
    ) = postsNetworkSource.loadPostsBlogFeed(blogId, count, page, true, userId, filter).also { result ->
        if (result is Result2.Error) {
            Logger.logError(result.error)
        }
    }
}
