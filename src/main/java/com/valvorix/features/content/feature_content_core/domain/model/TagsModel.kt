/*
 * Holds a list item's id and an untyped list of tags.
 */
package com.valvorix.features.content.feature_content_core.domain.model

import com.valvorix.common.common_models.domain.ListItem

data class TagsModel(
    override val id: String,
    val tags: List<Any>,
) : ListItem(id)
