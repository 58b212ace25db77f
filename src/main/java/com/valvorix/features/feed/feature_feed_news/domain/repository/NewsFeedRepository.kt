/*
 * Declares the four page loads the news feed uses; each returns a FeedNewsState whose error, news,
 * tags, sports and hasMore NewsFeedInteractorImpl reads.
 */
package com.valvorix.features.feed.feature_feed_news.domain.repository

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.features.feed.feature_feed_news.domain.model.FeedNewsState

/** The news feed's pages: by sport (first page, next pages) and by tag (first page, next pages). */
internal interface NewsFeedRepository {
    suspend fun reloadFeed(currentCategory: Category?, limitItemLoadedForPaging: Int, useCacheEnable: Boolean): FeedNewsState

    suspend fun loadMoreForPage(
        page: Int,
        currentSearchCategory: Category?,
        useCacheEnable: Boolean,
        limitItemLoadedForPaging: Int,
        searchFiltered: Boolean,
    ): FeedNewsState

    /**
     * NewsFeedInteractorImpl passes the tag id as filter, an empty string for a missing name, logo
     * or object id, and CUSTOM for a missing category.
     */
    suspend fun reloadWithFilter(
        filter: String,
        filterCategory: TagCategory,
        filterName: String,
        imageFilterUrl: String,
        teamId: String,
        limitItemLoadedForPaging: Int,
    ): FeedNewsState

    suspend fun loadMoreByQuery(query: String, page: Int, limitItems: Int, useCacheEnabled: Boolean): FeedNewsState
}
