/*
 * The domain contract that the main feed interactor reads pages from; MainFeedRepositoryImpl backs
 * it.
 */
package com.valvorix.common.common_bl.main_feed.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.FeedResponse

interface MainFeedRepository {
    suspend fun getTagMainFeed(tagId: String, pageNumber: Int, pageSize: Int): Result2<FeedResponse>
}
