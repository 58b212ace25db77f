package com.valvorix.common.common_models.domain.table

import com.valvorix.common.common_models.domain.NonSelectableItem

/** The title row of one group in a grouped table. */
class TableGroupNameItem(id: String, val name: String) : NonSelectableItem(id)
