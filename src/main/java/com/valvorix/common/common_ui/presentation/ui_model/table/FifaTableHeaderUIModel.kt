/*
 * Describes the table's column header row, with one string per entry in items.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * The border position defaults to TOP, but the background stays FLAT rather than TOP_ROUNDED.
 */
data class FifaTableHeaderUIModel(
    override val id: String,
    val items: List<String>,
    val borderDrawItemType: BorderDrawItemType = BorderDrawItemType.TOP,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT
) : ListItem(id = id)
