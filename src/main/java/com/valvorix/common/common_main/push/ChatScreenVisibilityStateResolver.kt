package com.valvorix.common.common_main.push

import com.valvorix.common.common_models.domain.chat.ChatVisibilityToggleModel
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Knows which chat is on screen, from the "chat_screen_visibility_toggle" events the chat screen
 * publishes, so that a push for that chat is not shown.
 */
class ChatScreenVisibilityStateResolver(
    private val eventMediator: EventMediator,
    dispatcherProvider: CoroutineDispatchers,
) {
    private val scope = CoroutineScope(SupervisorJob() + dispatcherProvider.background)
    private var job: Job? = null

    @Volatile
    private var visibleChatId: String? = null

    fun startObserving() {
        job?.cancel()
        job = scope.launch {
            eventMediator.observe<ChatVisibilityToggleModel>("chat_screen_visibility_toggle").collect { model ->
                visibleChatId = model.chatId.takeIf { model.visible }
            }
        }
    }

    fun reset() {
        job?.cancel()
        job = null
        visibleChatId = null
    }

    fun isChatVisible(chatId: String): Boolean = chatId.isNotEmpty() && chatId == visibleChatId
}
