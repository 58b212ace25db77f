/*
 * Applies a sent message to the chat state and then picks a scroll action based on whether the
 * list was already scrolled to the bottom.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.feature_chat.presentation.screen.chat.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun sendMessageIntent(
    intent: SimpleSyntax<ChatScreenState, ChatSideEffect>,
    viewModel: ChatViewModel,
    message: ChatMessageModel
) {
    // The reduce has to finish before the scroll calls so that they work on a state that already
    // holds the new message.
    intent.reduce { viewModel.getStateReducer().onMessageSent(state, message) }
    // This is read after the reduce, so it reflects whatever flag value the reducer left.
    val shouldForceScroll = intent.state.isScrolledToBottom
    if (shouldForceScroll) {
        viewModel.scrollToBottom(animated = true, force = true)
    } else {
        viewModel.invokeScrollToNewMessageAfterSent()
    }
}
