/*
 * One chat row in the feed. Its id goes to ListItem, and backgroundType records the row's position
 * among the chat rows as the mapper chose it.
 */
package com.valvorix.feature_chat_feed.presentation.state

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundType

data class ChatFeedItemUIModel(
    override val id: String,
    val pinned: Boolean,
    val title: String,
    val lastMessage: ChatFeedMessageUIModel?,
    val backgroundType: BackgroundType,
) : ListItem(id)
