package com.valvorix.common.common_ui.presentation.ui_model.chat

/** The "unread messages" separator row, placed before the first unread message. */
data class ChatLoadingItemUIModel(
    override val itemId: String = "unread_message_separator_item_id",
) : ChatItem
