/*
 * Summarizes one chat: pin flag, name, nullable last and first-unread messages, and unread count.
 */
package com.valvorix.common.common_models.domain.chat

data class ChatModel(
    val id: String,
    val pinned: Boolean,
    val name: String,
    val lastMessage: ChatMessageModel?,
    val firstUnreadMessage: ChatMessageModel?,
    val unreadMessageCount: Int
)
