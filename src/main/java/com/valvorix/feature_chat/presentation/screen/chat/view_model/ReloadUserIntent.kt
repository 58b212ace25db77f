/*
 * Merges a loaded chat page into the screen state through the reducer's onMessagesLoaded.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.core.core_network.models.chats.ChatPageResponse
import com.valvorix.feature_chat.presentation.screen.chat.ChatSideEffect
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun reloadUserIntent(
    intent: SimpleSyntax<ChatScreenState, ChatSideEffect>,
    viewModel: ChatViewModel,
    response: ChatPageResponse,
    anchorId: String?
) {
    // The anchor id is passed to the reducer along with the page, and it may be null.
    intent.reduce { viewModel.getStateReducer().onMessagesLoaded(state, response, anchorId) }
}
