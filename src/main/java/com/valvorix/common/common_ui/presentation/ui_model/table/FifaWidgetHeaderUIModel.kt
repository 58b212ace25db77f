/*
 * Holds the titled header that opens a widget; its background defaults to TOP_ROUNDED, and it has
 * no border position field.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class FifaWidgetHeaderUIModel(
    override val id: String,
    val title: String,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.TOP_ROUNDED
) : ListItem(id = id)
