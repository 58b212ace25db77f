package com.valvorix.common.common_ui.presentation.ui_model.career

/** A column of the injuries table: its short title and the description shown in the key. */
data class TableColumnItemUIModel(
    val title: String,
    val description: String,
)
