package com.valvorix.feature_tag_custom_tab.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TagCustomTabContent

interface TagDataSource {
    /**
     * Remote fetch keyed by tag and tab.
     */
    suspend fun getTagCustomTabContent(tagId: String, tabHru: String): Result2<TagCustomTabContent>
}
