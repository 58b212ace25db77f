package com.valvorix.common.common_ui.presentation.ui_model.squad

/** One table cell (a column header or a player's value); payload and itemId go back to the screen on a click. */
data class SquadStatItem(
    val title: String,
    val textColor: Int,
    val icon: Int? = null,
    val backgroundColor: Int? = null,
    val payload: Any? = null,
    val itemId: String? = null,
    val value: Number? = null,
)
