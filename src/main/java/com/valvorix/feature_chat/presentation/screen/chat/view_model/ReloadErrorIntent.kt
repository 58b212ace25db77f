/*
 * Lets the reducer record a failed message load. The error is not passed to the reducer, and no
 * side effect is posted.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.feature_chat.presentation.screen.chat.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun reloadErrorIntent(
    intent: SimpleSyntax<ChatScreenState, ChatSideEffect>,
    viewModel: ChatViewModel,
    error: Throwable
) {
    // The reducer builds the failure state from the current state alone.
    intent.reduce { viewModel.getStateReducer().onMessagesLoadFailed(state) }
}
