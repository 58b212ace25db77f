package com.valvorix.common.common_bl.news.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.models.news.NewsIntent

/** The news of several tags, and the plain football news feed, page by page. */
interface NewsRepository {
    suspend fun getMultipleTagNews(intent: NewsIntent): Result2<FeedResponse>

    suspend fun getFootballNews(pageSize: Int, pageNumber: Int): Result2<FeedResponse>
}
