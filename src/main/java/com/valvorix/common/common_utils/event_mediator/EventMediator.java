package com.valvorix.common.common_utils.event_mediator;

import kotlin.coroutines.Continuation;

import com.valvorix.common.common_models.domain.event.DomainEvent;

public interface EventMediator {
    kotlinx.coroutines.flow.c observe(String... eventNames);

    /**
     * A Kotlin suspend function; Java callers must pass the calling coroutine's Continuation.
     */
    Object publish(DomainEvent domainEvent, Continuation continuation);
}
