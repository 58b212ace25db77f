package com.valvorix.common.common_bl.news.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.core.core_network.models.FeedResponse
import com.valvorix.core.core_network.models.news.NewsIntent

/** One page of the news that carry any of the given tags. */
interface NewsInteractor {
    suspend fun execute(intent: NewsIntent): Result2<FeedResponse>
}
