/*
 * Describes one search hit: its tag ids, its tag category, the fields shown for it and an optional
 * recommendation kind.
 */
package com.valvorix.common.common_models.domain.search

import com.valvorix.common.common_models.domain.recommendations.RecommendationsTagsType
import com.valvorix.common.common_models.domain.tags.TagCategory

/**
 * Every field must be given, and only recommendationsTagsType accepts null.
 */
data class SearchModel (
    val tagId: String,
    val tagObjectId: String,
    val tagCategory: TagCategory,
    val logo: String,
    val name: String,
    val sport: String,
    val teamName: String,
    val recommendationsTagsType: RecommendationsTagsType?,
    val role: String,
)
