package com.valvorix.common.common_bl.news.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.FeedResponse

/** One page of the football news feed (the club feed's news tab); startCursor is the page number. */
interface FootballNewsInteractor {
    suspend fun getNews(pageSize: Int, startCursor: Int): Result2<FeedResponse>
}
