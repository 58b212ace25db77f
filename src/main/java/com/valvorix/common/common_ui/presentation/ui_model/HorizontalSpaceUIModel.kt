/*
 * List item that stands for a horizontal gap of sizeDp density-independent pixels.
 */
package com.valvorix.common.common_ui.presentation.ui_model

import com.valvorix.common.common_models.domain.ListItem

data class HorizontalSpaceUIModel(
    override val id: String,
    val sizeDp: Int
) : ListItem(id)
