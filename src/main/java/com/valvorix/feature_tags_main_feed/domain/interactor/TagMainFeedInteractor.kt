package com.valvorix.feature_tags_main_feed.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match.TeaserMatchModel
import com.valvorix.common.common_models.domain.tags.TagCategory

/**
 * Loads the teaser matches of one tag in a given TagCategory (Kotlin form of TagMainFeedInteractor.java).
 */
interface TagMainFeedInteractor {

    suspend fun execute(tagId: String, category: TagCategory): Result2<List<TeaserMatchModel>>
}
