/*
 * Holds one chat message with its author, read and deleted flags, and an optional related message;
 * instances order by timestamp.
 */
package com.valvorix.common.common_models.domain.chat

data class ChatMessageModel(
    val id: String,
    val text: String,
    val author: ChatMessageAuthor,
    val dateMs: Long,
    val isRead: Boolean,
    val isDeleted: Boolean,
    val chatRelatedMessage: ChatRelatedMessage?
) : Comparable<ChatMessageModel> {
    // Messages are ordered by their date.
    override fun compareTo(other: ChatMessageModel): Int {
        // Two messages with equal dateMs compare as 0 even when their other fields differ.
        return this.dateMs.compareTo(other.dateMs)
    }
}
