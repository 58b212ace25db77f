package com.valvorix.core.core_network.models.chats

import com.valvorix.common.common_models.domain.chat.ChatMessageModel

/** One page of a chat's messages with the cursors of the pages before and after it. */
data class ChatPageResponse(
    val messages: List<ChatMessageModel>,
    val hasMore: Boolean,
    val pagingCursorNext: String,
    val pagingCursorPrev: String,
)
