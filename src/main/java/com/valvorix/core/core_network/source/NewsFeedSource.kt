package com.valvorix.core.core_network.source

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.models.news.NewsIntent

/** What NewsFeedNetworkSourceImpl serves: the news feeds (all, by sport, by tag, a team's, several tags'). */
interface NewsFeedSource {
    suspend fun loadNewsFeed(
        sports: List<String>?,
        tagId: String?,
        locale: String,
        pageSize: Int,
        pageNumber: Int,
        isFiltered: Boolean,
        useCache: Boolean,
        isMain: Boolean?,
        isMainInSection: Boolean?,
    ): Result2<FeedResponse>

    suspend fun loadNewsFeedPage(settings: String, size: Int, pageNumber: Int): FeedResponse

    suspend fun submitNews(intent: NewsIntent, settings: String): FeedResponse

    suspend fun loadNewsItem(tagId: String, locale: String, pageSize: Int, teamId: String): Result2<FeedResponse>

    /** Same as loadNewsFeed without the tag; the answer also carries the sports to filter by. */
    suspend fun loadFilteredNewsFeed(
        sports: List<String>?,
        locale: String,
        pageSize: Int,
        pageNumber: Int,
        isFiltered: Boolean,
        useCache: Boolean,
        isMain: Boolean?,
        isMainInSection: Boolean?,
    ): Result2<FeedResponse>
}
