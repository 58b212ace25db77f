/*
 * Gathers everything the chat screen draws into one immutable value, with ChatInputState and
 * ChatItemList nested inside, so a new screen state is a copy with some fields changed.
 */
package com.valvorix.feature_chat.presentation.screen.chat.state

import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition

/**
 * savedScrollState is null when no ListScrollPosition is stored.
 */
data class ChatRenderState(
    val title: String = "",
    val unreadDividerRelatedId: String = "",
    val adsAnchorId: String = "",
    val loadAnchorId: String = "",
    val showReloading: Boolean = false,
    val showReloadError: Boolean = false,
    val inputState: ChatInputState = ChatInputState(),
    val items: ChatItemList = ChatItemList(),
    val showTopBar: Boolean = true,
    val emptyChatText: String = "",
    val savedScrollState: ListScrollPosition? = null,
)
