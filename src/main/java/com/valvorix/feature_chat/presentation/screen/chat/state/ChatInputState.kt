/*
 * Immutable snapshot of the message input bar, covering text, error, quoted reply and self icon,
 * with flags that show or hide each part.
 */
package com.valvorix.feature_chat.presentation.screen.chat.state

data class ChatInputState(
    val quoteMessageId: String = "",
    val selfIcon: String = "",
    val inputText: String = "",
    val inputErrorText: String = "",
    val quoteReplyToText: String = "",
    val quoteMessageText: String = "",
    val showQuoteBlock: Boolean = false,
    val showInputError: Boolean = false,
    val showSendButton: Boolean = false,
    val showSendProgress: Boolean = false,
)
