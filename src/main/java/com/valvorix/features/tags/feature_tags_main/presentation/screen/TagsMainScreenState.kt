/*
 * Holds the whole state of the main tag screen: the tag's identity and header data, its standard
 * and custom tabs, the tab to open first, and the loading and error flags.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.screen

import com.valvorix.common.common_models.domain.tags.TabMatchesTimeMode
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_models.domain.tags.TagsTab
import com.valvorix.common.common_models.domain.tags.TagItem

data class TagsMainScreenState(
    val tagId: String,
    val tagHRU: String,
    val tagCategory: TagCategory,
    val tagObjectName: String,
    val tagObjectLogo: String,
    val tagObjectId: String,
    val tournamentTour: Int?,
    val requestedStartAnchorItemId: String? = null,
    val matchesTabMode: TabMatchesTimeMode? = null,
    val availableTabs: List<TagsTab>,
    val customTabs: List<TagItem>,
    val startTab: TagsTab?,
    val pageSubTab: String?,
    val loading: Boolean,
    val error: Boolean
) {
    companion object Factory {
        /**
         * This is the state before any tag data exists: every text is empty, the category is ALL,
         * the lists are empty and loading is true, so the pageSubTab passed in is the only value
         * kept.
         */
        fun createDefaultState(pageSubTab: String?) = TagsMainScreenState(
            tagId = "",
            tagHRU = "",
            tagCategory = TagCategory.ALL,
            tagObjectName = "",
            tagObjectLogo = "",
            tagObjectId = "",
            tournamentTour = null,
            requestedStartAnchorItemId = null,
            matchesTabMode = null,
            availableTabs = emptyList(),
            customTabs = emptyList(),
            startTab = null,
            pageSubTab = pageSubTab,
            loading = true,
            error = false
        )
    }
}
