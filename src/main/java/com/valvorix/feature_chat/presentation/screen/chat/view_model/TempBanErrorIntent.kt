/*
 * Tells the UI that a temporary ban failed by posting a TempBanFailed side effect, and leaves the
 * state unchanged.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.feature_chat.presentation.screen.chat.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun tempBanErrorIntent(
    intent: SimpleSyntax<ChatScreenState, ChatSideEffect>,
    error: Throwable
) {
    // Any failure produces this same effect.
    intent.postSideEffect(ChatSideEffect.TempBanFailed)
}
