/*
 * Suspending page loaders for the posts feed, each taking a PostsFeedFilter: a sport's first page
 * and its next pages, and a tag's first page (with its header) and its next pages.
 */
package com.valvorix.features.feed.feature_feed_post.domain.repository

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.features.feed.feature_feed_post.domain.model.PostsFeedResult

interface PostsFeedRepository {
    suspend fun reloadData(category: Category?, take: Int, filter: PostsFeedFilter?): PostsFeedResult

    suspend fun loadMore(filter: PostsFeedFilter?, skip: Int, take: Int, category: Category?): PostsFeedResult

    suspend fun loadMoreFromId(skip: Int, lastPostId: String?, take: Int, filter: PostsFeedFilter?): PostsFeedResult

    suspend fun search(
        teamId: String?,
        tagCategory: TagCategory?,
        tagName: String?,
        tagLogoUrl: String?,
        tagPopularity: String?,
        take: Int,
        filter: PostsFeedFilter?,
    ): PostsFeedResult
}
