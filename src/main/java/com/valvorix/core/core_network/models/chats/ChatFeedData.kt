package com.valvorix.core.core_network.models.chats

import com.valvorix.common.common_models.domain.chat.ChatModel

/** The user's chat rooms, in the server's order. */
data class ChatFeedData(
    val chats: List<ChatModel>,
)
