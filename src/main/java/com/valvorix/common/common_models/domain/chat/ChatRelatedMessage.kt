/*
 * Flattened summary of another message, used as ChatMessageModel.chatRelatedMessage, storing only
 * the author's name and premium flag.
 */
package com.valvorix.common.common_models.domain.chat

data class ChatRelatedMessage(
    val id: String,
    val authorName: String,
    val text: String,
    val isDeleted: Boolean,
    val authorHasActivePremium: Boolean?
)
