/*
 * Like the footer item, it holds only an id, which it passes to ListItem.
 */
package com.valvorix.common.common_models.domain.table

import com.valvorix.common.common_models.domain.ListItem

data class TableTeamHeaderItem(override val id: String) : ListItem(id)
