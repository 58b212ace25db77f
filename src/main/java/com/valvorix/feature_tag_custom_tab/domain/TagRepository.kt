package com.valvorix.feature_tag_custom_tab.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TagCustomTabContent

interface TagRepository {
    /**
     * The content of the custom tab tabHru of the tag tagId.
     */
    suspend fun fetchTags(tagId: String, tabHru: String): Result2<TagCustomTabContent>
}
