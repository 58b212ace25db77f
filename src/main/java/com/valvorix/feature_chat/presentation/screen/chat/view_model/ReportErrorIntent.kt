/*
 * Reports a failed complaint to the UI by posting a ReportFailed side effect, without changing the
 * chat state.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.feature_chat.presentation.screen.chat.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun reportErrorIntent(
    intent: SimpleSyntax<ChatScreenState, ChatSideEffect>,
    error: Throwable
) {
    // Every failure leads to this same effect, whatever the error is.
    intent.postSideEffect(ChatSideEffect.ReportFailed)
}
