package com.valvorix.feature_chat.presentation.screen.chat.state

import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatItem

/** The rows of the chat list as the mapper builds them, newest first (the list is drawn reversed). */
data class ChatItemList(
    val items: List<ChatItem> = emptyList(),
)
