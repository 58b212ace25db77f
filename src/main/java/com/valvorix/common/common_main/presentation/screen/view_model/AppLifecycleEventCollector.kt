package com.valvorix.common.common_main.presentation.screen.view_model

import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import kotlinx.coroutines.flow.FlowCollector

class AppLifecycleEventCollector(
    private val model: MainActivityViewModel,
) : FlowCollector<DomainEvent> {

    override suspend fun emit(value: DomainEvent) {
        model.appOpenAdInteractor().onSuccessSuspend { collectAppLifecycleSuccess(model) }
    }
}
