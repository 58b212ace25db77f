/*
 * Turns the tab types of a tag into the ordered TagsTab pages, renaming some of them and dropping
 * types that have no matching tab.
 */
package com.valvorix.features.tags.feature_tags_main.presentation.mapper

import com.valvorix.common.common_models.domain.tags.TagTabType
import com.valvorix.common.common_models.domain.tags.TagsTab

class TagTabMapper {

    private fun mapTab(type: TagTabType): TagsTab? {
        return when (type) {
            TagTabType.NEWS -> TagsTab.NEWS
            TagTabType.TABLE -> TagsTab.TABLE
            TagTabType.TRANSFERS -> TagsTab.TRANSFERS
            TagTabType.STATS -> TagsTab.STATISTICS
            TagTabType.POSTS -> TagsTab.POSTS
            TagTabType.CAREER -> TagsTab.CAREER
            TagTabType.TEAMS -> TagsTab.SQUAD
            TagTabType.FIXTURES -> TagsTab.CALENDAR
            TagTabType.COST -> TagsTab.COST
            else -> null
        }
    }

    fun mapTabs(tabs: List<TagTabType>): List<TagsTab> {
        // MAIN is always first and the input order is kept, so [TEAMS, NEWS] becomes [MAIN, SQUAD,
        // NEWS].
        return listOf(TagsTab.MAIN) + tabs.mapNotNull { mapTab(it) }
    }
}
