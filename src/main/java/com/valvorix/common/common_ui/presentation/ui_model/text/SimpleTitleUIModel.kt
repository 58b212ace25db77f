/*
 * List row carrying a single title text under its row id.
 */
package com.valvorix.common.common_ui.presentation.ui_model.text

import com.valvorix.common.common_models.domain.ListItem

data class SimpleTitleUIModel(
    override val id: String,
    val text: String
): ListItem(id)
