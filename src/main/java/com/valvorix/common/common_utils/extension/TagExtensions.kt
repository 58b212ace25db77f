package com.valvorix.common.common_utils.extension

import com.valvorix.common.common_models.domain.tags.TagTabType
import com.valvorix.common.common_models.domain.tags.TagsTab

/** The server's tab for a tag page tab; the main tab is the page itself and has none. */
fun TagsTab.toTagTabType(): TagTabType? =
    when (this) {
        TagsTab.MAIN -> null
        TagsTab.NEWS -> TagTabType.NEWS
        TagsTab.CAREER -> TagTabType.CAREER
        TagsTab.STATISTICS -> TagTabType.STATS
        TagsTab.POSTS -> TagTabType.POSTS
        TagsTab.TABLE -> TagTabType.TABLE
        TagsTab.CALENDAR -> TagTabType.FIXTURES
        TagsTab.SQUAD -> TagTabType.TEAMS
        TagsTab.TRANSFERS -> TagTabType.TRANSFERS
        TagsTab.COST -> TagTabType.COST
    }
