package com.valvorix.common.common_ui.presentation.ui_model

/** A saved list position: the first visible item and its scroll offset. */
data class ListScrollPosition(
    val index: Int = 0,
    val offset: Int = 0,
)
