/*
 * Requests a page of messages for the current chat and returns the interactor's result directly,
 * without changing state.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.core.core_network.models.chats.GetChatMessagesIntent
import com.valvorix.feature_chat.presentation.screen.chat.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

/**
 * The anchor is resolved like this. With anchorId "m9", the request uses "m9". With a null
 * anchorId and forceToLatest true, the anchor is null even if the state saved "m5". With a null
 * anchorId and forceToLatest false, it uses "m5".
 */
internal suspend fun reloadMessagesIntent(
    intent: SimpleSyntax<ChatScreenState, ChatSideEffect>,
    viewModel: ChatViewModel,
    anchorId: String?,
    forceToLatest: Boolean
) = viewModel.getChatMessagesInteractor().getChatMessages(
    GetChatMessagesIntent(
        intent.state.chatId,
        // An explicit anchor wins; otherwise the saved anchor is used unless jumping to the latest messages
        anchorId ?: if (forceToLatest) null else intent.state.anchorMessageId
    )
)
