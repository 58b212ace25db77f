/*
 * Applies a freshly loaded chat to the screen. It first reports whether the last message is
 * unread, then runs the view model's reducer inside an Orbit reduce. It then starts the
 * new-message subscription if the state is not yet subscribed.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.common.common_models.domain.chat.ChatModel
import com.valvorix.feature_chat.presentation.screen.chat.ChatViewEvent
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class ChatViewModelReloadChat(
    private val viewModel: ChatViewModel,
    private val syntax: SimpleSyntax<ChatScreenState, ChatViewEvent>,
    private val forceToLatest: Boolean
) {
    suspend fun invoke(chat: ChatModel) {
        // A chat with no last message counts as read and sends false; only an existing unread last
        // message sends true.
        viewModel.invokeSendChatUnreadStatus(!(chat.lastMessage?.isRead ?: true))

        syntax.reduce {
            viewModel.stateReducer
                .reloadChat(
                    state = state,
                    chat = chat,
                    forceToLatest = forceToLatest
                )
        }

        // The state is read after the reduce above, so this check sees the reloaded state.
        if (!syntax.state.subscribedOnNewMessages) {
            viewModel.invokeSubscribeOnNewMessages()
        }
    }
}
