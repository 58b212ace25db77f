package com.valvorix.common.common_models.domain.chat

/** Whether any chat has unread messages. */
data class UnreadChatsStatus(val hasUnreadMessages: Boolean)
