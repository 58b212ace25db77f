/*
 * Holds the data for a list row of vertical space: a background type, an id passed to ListItem,
 * and a size in sizeDp.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

data class BlockVerticalSpaceUIModel(
    val backgroundType: BackgroundMainType,
    override val id: String,
    val sizeDp: Int,
) : ListItem(id)
