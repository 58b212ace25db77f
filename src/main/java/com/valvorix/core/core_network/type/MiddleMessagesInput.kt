package com.valvorix.core.core_network.type

/**
 * Holds a message id, a chat id and after and before counts, all required.
 */
data class MiddleMessagesInput(
    val id: String,
    val chatId: String,
    val afterCount: Int,
    val beforeCount: Int,
)
