package com.valvorix.features.feed.feature_feed_main.domain.repository

import com.valvorix.common.common_models.domain.Category
import com.valvorix.features.feed.feature_feed_main.domain.models.FeedState

/** The main feed's pages: the first one (news, posts, the top post, the sports list) and the next posts pages. */
interface MainFeedRepository {
    suspend fun reloadFeedData(category: Category, forceUpdate: Boolean): FeedState

    suspend fun loadMorePosts(offset: Int, category: Category, forceUpdate: Boolean): FeedState
}
