/*
 * Supplies the EventMediator from AppModule.provideEventMediator to Dagger. The module method has
 * no inputs, and get() delegates to the static provide method.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.event_mediator.EventMediator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventMediatorFactory implements Factory<EventMediator> {
    private final AppModule component;

    public EventMediatorFactory(AppModule appModule) {
        this.component = appModule;
    }

    public static EventMediatorFactory create(AppModule appModule) {
        return new EventMediatorFactory(appModule);
    }

    public static EventMediator provideEventMediator(AppModule appModule) {
        // A null result from the module raises a NullPointerException.
        return Preconditions.checkNotNullFromProvides(appModule.provideEventMediator());
    }

    @Override
    public EventMediator get() {
        // No caching happens here; each call reaches the module.
        return provideEventMediator(this.component);
    }
}
