/*
 * Turns a completed complaint into a one-off ReportSent side effect for the chat screen, and
 * leaves the screen state unchanged.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.common.common_models.domain.ComplaintStatus
import com.valvorix.feature_chat.presentation.screen.chat.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun reportSentIntent(
    intent: SimpleSyntax<ChatScreenState, ChatSideEffect>,
    status: ComplaintStatus
) {
    // Orbit delivers side effects once to the UI, so this event is not stored in the state.
    intent.postSideEffect(ChatSideEffect.ReportSent)
}
