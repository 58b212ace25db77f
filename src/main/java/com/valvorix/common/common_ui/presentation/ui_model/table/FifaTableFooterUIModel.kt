/*
 * Describes the table's footer row as a list of legend entries.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * Both defaults mark the closing edge of a block: a BOTTOM border position and a BOTTOM_ROUNDED
 * background.
 */
data class FifaTableFooterUIModel(
    override val id: String,
    val legends: List<FifaTableFooterLegendUIModel>,
    val borderDrawItemType: BorderDrawItemType = BorderDrawItemType.BOTTOM,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
) : ListItem(id = id)
