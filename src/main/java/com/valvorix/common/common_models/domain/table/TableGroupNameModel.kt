/*
 * List item, keyed by the id passed to ListItem, carrying a group's title.
 */
package com.valvorix.common.common_models.domain.table

import com.valvorix.common.common_models.domain.ListItem

data class TableGroupNameModel(
    override val id: String,
    val title: String,
) : ListItem(id)
