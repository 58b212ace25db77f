/*
 * List item grouping the filter controls under one id, drawn with a top-rounded background unless
 * another type is passed.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class TableFiltersUIData(
    override val id: String,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.TOP_ROUNDED,
    val items: List<Any>,
) : ListItem(id)
