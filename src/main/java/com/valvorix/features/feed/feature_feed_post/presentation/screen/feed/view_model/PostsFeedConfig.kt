/*
 * Holds the launch arguments of the posts feed screen after they are read from a bundle; each
 * nullable field is null when its argument is absent or unreadable.
 */
package com.valvorix.features.feed.feature_feed_post.presentation.screen.feed.view_model

import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter

internal data class PostsFeedConfig(
    val sportId: String?,
    val feedType: PostsFeedFilter?,
    val tagId: String?,
    val tagCategory: TagCategory?,
    val tagObjectName: String?,
    val tagObjectLogo: String?,
    val tagObjectId: String?,
    val trackSportSelector: Boolean,
    val postsFeedFiltersSwitcher: Boolean,
)
