/*
 * Holds a divider row for the table list, carrying its border position with no default and a
 * background that defaults to FLAT.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class FifaTableDividerUIModel(
    override val id: String,
    val borderDrawItemType: BorderDrawItemType,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.FLAT
) : ListItem(id = id)
