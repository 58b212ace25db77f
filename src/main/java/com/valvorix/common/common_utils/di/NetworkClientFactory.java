/*
 * Supplies NetworkClient instances through AppModule.provideNetworkClient. The client is given an
 * EventMediator and a CoroutineDispatchers, each taken from its own provider when get() is called.
 * The constructor and create take the mediator provider before the dispatchers provider, and the
 * module method takes its arguments in that same order.
 */
package com.valvorix.common.common_utils.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.network.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkClientFactory implements Factory<NetworkClient> {
    /**
     * Holds the CoroutineDispatchers provider, despite the field name.
     */
    private final Provider<CoroutineDispatchers> coroutineContext;
    private final AppModule component;
    private final Provider<EventMediator> eventMediator;

    public NetworkClientFactory(AppModule appModule, Provider<EventMediator> eventMediatorProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
        this.component = appModule;
        this.eventMediator = eventMediatorProvider;
        this.coroutineContext = dispatchersProvider;
    }

    public static NetworkClientFactory create(AppModule appModule, Provider<EventMediator> eventMediatorProvider, Provider<CoroutineDispatchers> dispatchersProvider) {
        return new NetworkClientFactory(appModule, eventMediatorProvider, dispatchersProvider);
    }

    public static NetworkClient provideNetworkClient(AppModule appModule, EventMediator eventMediator, CoroutineDispatchers coroutineDispatchers) {
        // Rejects a null client with a NullPointerException so that callers always receive an
        // instance.
        return Preconditions.checkNotNullFromProvides(appModule.provideNetworkClient(eventMediator, coroutineDispatchers));
    }

    @Override
    public NetworkClient get() {
        // The mediator provider is queried before the dispatchers provider, and the module runs on
        // every call.
        return provideNetworkClient(this.component, this.eventMediator.get(), this.coroutineContext.get());
    }
}
