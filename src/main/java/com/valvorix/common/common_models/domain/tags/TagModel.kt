/*
 * A tag with its category and two tab lists, one of TagTabType values and one of TagItem entries;
 * id is also its list id.
 */
package com.valvorix.common.common_models.domain.tags

import com.valvorix.common.common_models.domain.ListItem

data class TagModel(
    override val id: String,
    val hru: String,
    val logo: String,
    val name: String,
    val tagCategory: TagCategory,
    val tagObjectId: String,
    val tabs: List<TagTabType>,
    val customTabs: List<TagItem>,
) : ListItem(id)
