/*
 * A list entry with no data beyond the id it passes to ListItem.
 */
package com.valvorix.common.common_models.domain.table

import com.valvorix.common.common_models.domain.ListItem

data class TableTeamFooterItem(override val id: String) : ListItem(id)
