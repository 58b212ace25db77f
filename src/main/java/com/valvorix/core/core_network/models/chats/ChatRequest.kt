package com.valvorix.core.core_network.models.chats

/** A message to send to a chat room, optionally quoting another message. */
data class ChatRequest(
    val chatId: String,
    val message: String,
    val referenceMessageId: String? = null,
)
