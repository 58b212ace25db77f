package com.valvorix.feature_chat.presentation.screen.chat.tool

import com.valvorix.common.common_ui.presentation.ui_model.chat.ChatItem
import com.valvorix.common.common_ui.presentation.ui_model.chat.TextChatMessageUIModel
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatRenderState

class MessageIndexFinder {

    // Position of the text message with this id in the chat list, or -1 if absent
    fun findMessageIndex(
        id: String,
        state: ChatRenderState
    ): Int {
        // Only text messages match; other item types with the same id are skipped, and the first
        // text match wins.
        return state.items.items
            .indexOfFirst { it is TextChatMessageUIModel && it.entityId == id }
    }
}
