/*
 * A list item for a titled selector and the options it offers, with its id passed to ListItem as
 * is.
 */
package com.valvorix.common.common_ui.presentation.ui_model.squad

import com.valvorix.common.common_models.domain.ListItem

data class SelectorUIModel(
    override val id: String,
    val title: String,
    val items: List<SelectorItemUIModel>
) : ListItem(id)
