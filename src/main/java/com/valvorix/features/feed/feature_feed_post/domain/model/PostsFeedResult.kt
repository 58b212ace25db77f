/*
 * Holds one snapshot of the posts feed: a loading flag, an optional error, list items, sport
 * categories and optional tags, all defaulting to empty.
 */
package com.valvorix.features.feed.feature_feed_post.domain.model

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.tags.TagShortModel

class PostsFeedResult(
    val loading: Boolean = false,
    val error: Throwable? = null,
    val posts: List<ListItem> = emptyList(),
    val sports: List<Category> = emptyList(),
    val tags: TagShortModel? = null
)
