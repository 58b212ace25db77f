/*
 * Handles a failed send in three steps: it logs the failure to analytics with the resolved chat
 * id, lets the reducer mark the state, and then posts SendMessageFailed.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.feature_chat.presentation.screen.chat.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun sendErrorIntent(
    intent: SimpleSyntax<ChatScreenState, ChatSideEffect>,
    viewModel: ChatViewModel,
    error: Throwable
) {
    viewModel.getAnalyticsTracker().trackSendMessageFailed(viewModel.getResolvedChatId())
    intent.reduce { viewModel.getStateReducer().onSendMessageFailed(state) }
    // The effect is posted last, after both analytics and state have been updated.
    intent.postSideEffect(ChatSideEffect.SendMessageFailed)
}
