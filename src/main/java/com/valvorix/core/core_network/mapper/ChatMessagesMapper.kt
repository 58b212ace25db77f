/*
 * Turns one chat message fragment into the app's ChatMessageModel, with its author and, when there
 * is one, a short copy of the message it replies to. The date goes through the private toMillis,
 * so the model holds milliseconds.
 */
package com.valvorix.core.core_network.mapper

import com.valvorix.common.common_models.domain.chat.ChatMessageAuthor
import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.common.common_models.domain.chat.ChatRelatedMessage
import com.valvorix.core.core_network.fragment.ChatMessageFragment

class ChatMessagesMapper {

    /**
     * A message without its author keeps empty author fields. createdAt comes in seconds, as the
     * comments' dates do.
     */
    fun mapMessage(message: ChatMessageFragment): ChatMessageModel {
        // message.user is always there, but the user inside it may be null. Every author field
        // then falls back to an empty string, and the premium flag becomes null.
        val user = message.user.user
        return ChatMessageModel(
            id = message.id,
            text = message.text,
            author = ChatMessageAuthor(
                id = user?.id.orEmpty(),
                name = user?.name.orEmpty(),
                icon = user?.avatar?.url?.toString().orEmpty(),
                hasActivePremium = user?.hasActiveSubscription,
            ),
            dateMs = toMillis(message.createdAt),
            isRead = message.isRead,
            isDeleted = message.isDeleted,
            chatRelatedMessage = message.parentMessage?.let { parent ->
                ChatRelatedMessage(
                    id = parent.id,
                    authorName = parent.user.name,
                    text = parent.text,
                    isDeleted = parent.isDeleted,
                    authorHasActivePremium = parent.user.hasActiveSubscription,
                )
            },
        )
    }

    /**
     * Takes the scalar either as a Number or as text, so 1200 and "1200" both give 1200000.
     * Anything that parses as neither gives 0.
     */
    private fun toMillis(created: Any): Long =
        ((created as? Number)?.toLong() ?: created.toString().toLongOrNull() ?: 0L) * 1000
}
