/*
 * Preview of a chat's last message, with text, author and time already formatted as strings.
 */
package com.valvorix.feature_chat_feed.presentation.state

data class ChatFeedMessageUIModel(
    val read: Boolean,
    val text: String,
    val author: String,
    val time: String
)
