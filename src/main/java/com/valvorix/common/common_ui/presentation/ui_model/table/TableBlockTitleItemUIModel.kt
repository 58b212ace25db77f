/*
 * List item holding a block title; preventCapture defaults to false when not given.
 */
package com.valvorix.common.common_ui.presentation.ui_model.table

import com.valvorix.common.common_models.domain.ListItem

data class TableBlockTitleItemUIModel(
    override val id: String,
    val title: String,
    val preventCapture: Boolean = false
) : ListItem(id = id)
