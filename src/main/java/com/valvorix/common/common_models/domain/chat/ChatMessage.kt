package com.valvorix.common.common_models.domain.chat

data class ChatMessage(
    val id: String,
    val chatId: String,
    val text: String,
    val authorId: String = "",
    val createdAt: Long = 0L,
)
