/*
 * Collects new chat messages from a flow. It adds each message to the screen state through the
 * reducer, then tells the view model the message arrived.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.common.common_models.domain.chat.ChatMessageModel
import com.valvorix.feature_chat.presentation.screen.chat.ChatViewEvent
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ChatViewModelSubscribeOnNewMessages(
    private val syntax: SimpleSyntax<ChatScreenState, ChatViewEvent>,
    private val viewModel: ChatViewModel
) : FlowCollector<ChatMessageModel> {
    override suspend fun emit(value: ChatMessageModel) {
        // While hasNext is true, an incoming message is dropped entirely: no state change and no
        // notification.
        if (syntax.state.hasNext) return
        syntax.reduce {
            viewModel.stateReducer
                .updateNewMessage(state = state, newMessage = value)
        }
        // The notification runs after the reduce, so the state already holds the message when it
        // is sent.
        viewModel.invokeNotifyMessageReceived(value)
    }
}
