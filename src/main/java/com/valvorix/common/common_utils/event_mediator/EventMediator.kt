package com.valvorix.common.common_utils.event_mediator

import com.valvorix.common.common_models.domain.event.DomainEvent
import kotlinx.coroutines.flow.Flow

interface EventMediator {
    /** The events published under [eventName]. */
    fun observe(eventName: String): Flow<DomainEvent>

    /** The values carried by the events published under any of [eventNames]. */
    fun <T> observe(vararg eventNames: String): Flow<T>

    suspend fun publish(event: DomainEvent)

    suspend fun send(event: DomainEvent) = publish(event)

    suspend fun send(eventName: String, value: Any?)
}
