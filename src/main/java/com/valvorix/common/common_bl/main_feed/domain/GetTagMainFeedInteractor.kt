package com.valvorix.common.common_bl.main_feed.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.FeedResponse

/** One page of a tag's main feed: FeedResponse.news holds its news (NewsItem) and posts (UserPost) in server order. */
interface GetTagMainFeedInteractor {
    suspend fun execute(tagId: String, page: Int, pageSize: Int): Result2<FeedResponse>
}
