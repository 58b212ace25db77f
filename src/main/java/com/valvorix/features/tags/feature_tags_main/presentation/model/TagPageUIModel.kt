/*
 * A TagPageItem for a standard tab that ties a TagsTab to its title and a function that builds its
 * fragment.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.model

import androidx.fragment.app.Fragment
import com.valvorix.common.common_models.domain.tags.TagsTab

data class TagPageUIModel(
    override val title: String,
    override val fragment: () -> Fragment,
    override val showNewLabel: Boolean = false,
    val tab: TagsTab
) : TagPageItem
