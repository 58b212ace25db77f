package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.DomainEvent
import kotlinx.coroutines.flow.FlowCollector

class StartSessionEventCollector(
    private val model: MainActivityViewModel,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        model.startSessionDebounced(true)
    }
}
