package com.valvorix.core.core_network.models.chats

/**
 * Which messages of a chat to load: around targetMessageId (the latest ones when null), or the
 * page after cursor in pagingDirection.
 */
data class GetChatMessagesIntent(
    val chatId: String,
    val targetMessageId: String? = null,
    val cursor: String? = null,
    val pagingDirection: PagingDirection? = null,
) {
    enum class PagingDirection { NEXT, PREVIOUS }
}
