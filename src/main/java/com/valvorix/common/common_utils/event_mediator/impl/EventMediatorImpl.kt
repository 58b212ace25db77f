/*
 * Routes domain events from publishers to observers through one shared flow, and filters each
 * observer's view by event type.
 */
package com.valvorix.common.common_utils.event_mediator.impl

import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.event.DomainEvent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

/**
 * Implementation of EventMediator.
 */
internal class EventMediatorImpl : EventMediator {

    /**
     * With no replay, late observers miss earlier events; up to 100 events can queue for slow
     * collectors before publish suspends.
     */
    private val sharedFlow = MutableSharedFlow<DomainEvent>(
        extraBufferCapacity = 100,
    )

    override suspend fun publish(event: DomainEvent) {
        sharedFlow.emit(event)
    }

    override suspend fun send(eventName: String, value: Any?) {
        publish(BooleanEvent(eventName, value))
    }

    override fun observe(eventName: String): Flow<DomainEvent> = sharedFlow.filter { it.type == eventName }

    @Suppress("UNCHECKED_CAST")
    override fun <T> observe(vararg eventNames: String): Flow<T> {
        // Calling observe with no types yields a flow that passes nothing.
        return sharedFlow.filter { event -> eventNames.contains(event.type) }.map { it.value as T }
    }
}
