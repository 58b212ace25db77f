/*
 * An immutable snapshot of the main feed screen: list items, news, sport categories, a loading
 * flag, an optional error and an optional main post.
 */
package com.valvorix.features.feed.feature_feed_main.domain.models

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.posts.UserPost

/**
 * Every field has a default, so FeedState() is an empty, idle state with no error. All fields are
 * val, so any change means building a new instance.
 */
class FeedState(
    val posts: List<ListItem> = emptyList(),
    val isLoading: Boolean = false,
    private val teaserMatches: List<Any> = emptyList(),
    val news: List<ListItem> = emptyList(),
    val sports: List<Category> = emptyList(),
    val error: Throwable? = null,
    val mainPost: UserPost? = null

)
