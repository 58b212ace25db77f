/*
 * Waits briefly and then posts a side effect asking the view to scroll to the newest message,
 * forcing the scroll.
 */
package com.valvorix.feature_chat.presentation.screen.chat.view_model

import com.valvorix.feature_chat.presentation.screen.chat.ChatViewEvent
import com.valvorix.feature_chat.presentation.screen.chat.state.ChatScreenState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class ChatViewModelScrollToNewMessage(
    private val syntax: SimpleSyntax<ChatScreenState, ChatViewEvent>
) {

    @Suppress("UNUSED_PARAMETER")
    suspend fun scrollToNewMessageAfterSentWithDelay(scope: CoroutineScope) {
        // Suspends the calling coroutine for 300 ms, so the event is posted only after that pause;
        // cancelling the coroutine during the wait drops the event.
        delay(300)
        syntax.postSideEffect(ChatViewEvent.NewMessageReceived(forceScroll = true))
    }
}
