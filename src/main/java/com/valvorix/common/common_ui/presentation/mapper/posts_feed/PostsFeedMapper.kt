/*
 * Converts between the filters of the posts feed and the ButtonCategory values carried by switcher
 * buttons. buildFilterButtons turns the available filters into a switcher model; each button gets
 * a localized title, a selected flag and its category as payload. toPostsFeedFilter maps a
 * category back, so a button's payload returns the filter it was built from.
 */
package com.valvorix.common.common_ui.presentation.mapper.posts_feed

import com.valvorix.common.common_models.domain.tags.ButtonCategory
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.feed.PostFeedTypeButtonSwitcherUIModel
import com.valvorix.common.common_ui.presentation.ui_model.posts_feed.PostsFeedFilter
import com.valvorix.common.common_ui.presentation.ui_model.squad.ButtonSwitcherUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class PostsFeedMapper(private val resourceManager: ResourceManager) {
    /**
     * Buttons keep the order of availablePostFilters. The selected flag comes from equality, so a
     * selectedFilter that is absent from the list leaves no button selected. The id is a fixed
     * string, so every model built here shares it.
     */
    fun buildFilterButtons(
        availablePostFilters: List<PostsFeedFilter>,
        selectedFilter: PostsFeedFilter,
    ): PostFeedTypeButtonSwitcherUIModel = PostFeedTypeButtonSwitcherUIModel(
        id = "club_feed_posts_filter_buttons_item_id",
        buttons = availablePostFilters.map {
            ButtonSwitcherUIModel(
                title = it.getFilterTitle(),
                selected = it == selectedFilter,
                payload = it.toButtonCategory()
            )
        }
    )

    /**
     * Any category other than POPULAR or EDITORIAL maps to NEW.
     */
    fun toPostsFeedFilter(mode: ButtonCategory): PostsFeedFilter = when (mode) {
        ButtonCategory.POPULAR -> PostsFeedFilter.POPULAR
        ButtonCategory.EDITORIAL -> PostsFeedFilter.EDITORIAL
        else -> PostsFeedFilter.NEW
    }

    private fun PostsFeedFilter.getFilterTitle(): String = when (this) {
        PostsFeedFilter.POPULAR -> resourceManager.getString(StringResourceIds.filterPopular)
        PostsFeedFilter.NEW -> resourceManager.getString(StringResourceIds.filterNew)
        PostsFeedFilter.EDITORIAL -> resourceManager.getString(StringResourceIds.filterEditorial)
    }

    private fun PostsFeedFilter.toButtonCategory(): ButtonCategory = when (this) {
        PostsFeedFilter.POPULAR -> ButtonCategory.POPULAR
        PostsFeedFilter.NEW -> ButtonCategory.NEW
        PostsFeedFilter.EDITORIAL -> ButtonCategory.EDITORIAL
    }
}
