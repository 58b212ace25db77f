package com.valvorix.features.feed.feature_feed_news.domain.interactor.news_feed

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TagCategory

/** The ids on the feed's first page as it stands now (the "new news" indicator compares them). */
internal interface GetFirstNewsPageIdsInteractor {
    suspend fun execute(
        selectedSport: Category?,
        tagId: String?,
        tagCategory: TagCategory?,
        tagObjectName: String?,
        tagObjectLogo: String?,
        tagObjectId: String?,
    ): Result2<List<String>>
}
