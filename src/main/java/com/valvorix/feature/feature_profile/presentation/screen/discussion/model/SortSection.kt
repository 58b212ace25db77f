package com.valvorix.feature.feature_profile.presentation.screen.discussion.model

import com.valvorix.common.common_models.domain.ListItem

/** The sort selector row above the discussion's comments. */
data class SortSection(
    val sortOptions: List<SortOption>,
    val selectedIndex: Int,
) : ListItem("discussion_sort_section_item_id")
