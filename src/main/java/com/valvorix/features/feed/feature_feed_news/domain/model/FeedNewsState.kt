/*
 * Holds one immutable news feed snapshot: a more-pages flag, an optional error, mixed feed items,
 * sport categories and tags, all empty or absent by default.
 */
package com.valvorix.features.feed.feature_feed_news.domain.model

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.tags.TagShortModel

internal class FeedNewsState(
    val hasMore: Boolean = false,
    val error: Throwable? = null,
    val news: List<Any> = emptyList(),
    val sports: List<Category> = emptyList(),
    val tags: TagShortModel? = null,
)
