/*
 * Exposes posts feed streams: a reload narrowed by sport or by tag (category, name, logo and object
 * id) together with the filter, and the next page of the last reload.
 */
package com.valvorix.features.feed.feature_feed_post.domain.interactor.posts_feed

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.features.feed.feature_feed_core.domain.models.FeedDataModel
import kotlinx.coroutines.flow.Flow

interface PostsFeedInteractor {
    fun loadMoreItems(feedType: PostsFeedFilter): Flow<FeedDataModel>

    fun reloadData(
        sport: Category?,
        tagId: String?,
        tagCategory: TagCategory?,
        tagObjectName: String?,
        tagObjectLogo: String?,
        tagObjectId: String?,
        filter: PostsFeedFilter,
    ): Flow<FeedDataModel>
}
