/*
 * Tag row for the search list, given to ListItem with tagId as its id. The getters below mostly
 * rename stored fields, and two of them add derived values.
 */
package com.example.feature_search.presentation.screen.state.model

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.recommendations.RecommendationsTagsType
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.core.analytics.core_analytics_api.domain.model.ANALYTICS_CONSTANTS_SEARCH

/** A found or recommended tag row; the screen reads it under the names below the constructor. */
data class SearchTagItem(
    val tagId: String,
    val logoUrl: String,
    val name: String,
    val category: TagCategory,
    val sport: String,
    val tagObjectId: String,
    val role: String,
    val tagType: RecommendationsTagsType?,
    val endOfTheList: Boolean,
) : ListItem(tagId) {
    val tagsType: RecommendationsTagsType? get() = tagType
    val title: String get() = name
    val imageUrl: String get() = logoUrl
    val subtitlePrefix: String get() = sport
    val subtitle: String get() = role
    /**
     * Inverted from endOfTheList, so the row marked as the end shows no divider and every other
     * row shows one.
     */
    val showDivider: Boolean get() = !endOfTheList
    /**
     * Fixed to the same constant the search input event uses, whatever list the row came from.
     */
    val source: String get() = ANALYTICS_CONSTANTS_SEARCH
}
