/*
 * Describes a titled button row in a list, drawn with the given backgroundMainType and keyed by
 * the id passed to ListItem.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class MatchWidgetButtonUIModel(
    override val id: String,
    val title: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id = id)
