package com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import kotlinx.coroutines.flow.Flow

/** The news feed page by page: the first page of a sport or a tag, then the next pages of the same. */
internal interface NewsFeedInteractor {
    fun loadFirstPage(
        sport: Category?,
        tagId: String?,
        tagCategory: TagCategory?,
        tagObjectName: String?,
        tagObjectLogo: String?,
        tagObjectId: String?,
    ): Flow<FeedDataModel>

    fun loadNextPage(): Flow<FeedDataModel>
}
