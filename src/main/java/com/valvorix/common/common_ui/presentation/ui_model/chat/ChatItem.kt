package com.valvorix.common.common_ui.presentation.ui_model.chat

/** A row of the chat list, keyed by [itemId]. */
interface ChatItem {
    val itemId: String
}
