/*
 * Pairs a chat id with a boolean visibility flag for that chat.
 */
package com.valvorix.common.common_models.domain.chat

data class ChatVisibilityToggleModel(
    val chatId: String,
    val visible: Boolean
)
