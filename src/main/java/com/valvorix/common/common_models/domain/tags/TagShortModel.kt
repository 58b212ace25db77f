/*
 * A reduced tag with name, logo and category, whose recent results default to an empty list.
 */
package com.valvorix.common.common_models.domain.tags

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.table.MatchCircle

class TagShortModel(
    override val id: String,
    val name: String,
    val logo: String,
    val tagCategory: TagCategory,
    val lastResults: List<MatchCircle> = emptyList()
) : ListItem(id)
