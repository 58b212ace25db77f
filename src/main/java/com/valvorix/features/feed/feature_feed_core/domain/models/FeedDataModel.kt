/*
 * Holds one page of feed list items with a has-more flag, an optional error, and sport filter
 * choices that default to none.
 */
package com.valvorix.features.feed.feature_feed_core.domain.models

import com.valvorix.common.common_models.domain.Category
import com.valvorix.common.common_models.domain.ListItem

data class FeedDataModel(
    val hasMore: Boolean,
    val error: Throwable?,
    val data: List<ListItem>,
    val sports: List<Category> = listOf(),
    val selectedSport: Category? = null,
)
