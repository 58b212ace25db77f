package com.valvorix.common.common_ui.presentation.ui_model.chat

/** The page loader row at either end of the chat list. */
data class ChatLoaderUIModel(
    override val itemId: String,
) : ChatItem
