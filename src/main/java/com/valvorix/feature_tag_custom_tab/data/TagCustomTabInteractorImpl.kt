/*
 * Implements TagRepository by passing both arguments unchanged to the TagDataSource and returning
 * its result as is.
 */
package com.valvorix.feature_tag_custom_tab.data

import com.valvorix.feature_tag_custom_tab.domain.TagDataSource
import com.valvorix.feature_tag_custom_tab.domain.TagRepository

class TagCustomTabInteractorImpl(
    private val repository: TagDataSource
) : TagRepository {

    override suspend fun fetchTags(
        hru: String,
        tabHru: String
    ) = repository.getTagCustomTabContent(hru, tabHru)
}
