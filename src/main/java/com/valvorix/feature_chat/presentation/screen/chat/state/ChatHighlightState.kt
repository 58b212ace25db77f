package com.valvorix.feature_chat.presentation.screen.chat.state

/** The list position shown highlighted for a moment; flag is false when nothing is highlighted. */
data class ChatHighlightState(
    val index: Int = -1,
    val flag: Boolean = false,
)
