package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_main.presentation.screen.MainActivityState
import com.valvorix.common.common_main.presentation.screen.MainScreenEffect
import com.valvorix.common.common_models.domain.chat.AllChatsUnreadStatusModel
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import kotlinx.coroutines.flow.FlowCollector
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

class UnreadChatStatusEventCollector(
    private val scope: SimpleSyntax<MainActivityState, MainScreenEffect>,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        if (value !is BooleanEvent) return
        val model = value.value
        when (model) {
            is AllChatsUnreadStatusModel ->
                scope.postSideEffect(MainScreenEffect.ShowUnreadChatsIndicator(model.hasUnreadMessages))
        }
    }
}
