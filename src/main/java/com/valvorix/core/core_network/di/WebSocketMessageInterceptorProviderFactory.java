/*
 * Builds the WebSocketMessageInterceptor from the OkHttpWebSocketEngine, the EventMediator and the
 * CoroutineDispatchers by calling the module. Three providers are stored at construction. get()
 * resolves the engine first, then the mediator and dispatchers, and passes them to the static
 * method, which rejects a null result. The interceptor is one of the inputs to the Apollo client.
 * Because the engine depends on the OkHttpClient, resolving this interceptor also resolves the
 * client and all four of its interceptors.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.core.core_network.ws.OkHttpWebSocketEngine;
import com.valvorix.core.core_network.ws.WebSocketMessageInterceptor;

public final class WebSocketMessageInterceptorProviderFactory implements dagger.internal.Factory {

    private final NetworkClientModule module;
    private final dagger.internal.Provider webSocketEngineProvider;
    private final dagger.internal.Provider eventMediatorProvider;
    private final dagger.internal.Provider coroutinesProvider;

    public WebSocketMessageInterceptorProviderFactory(NetworkClientModule networkClientModule, dagger.internal.Provider webSocketEngineProvider, dagger.internal.Provider eventMediatorProvider, dagger.internal.Provider coroutinesProvider) {
        this.module = networkClientModule;
        this.webSocketEngineProvider = webSocketEngineProvider;
        this.eventMediatorProvider = eventMediatorProvider;
        this.coroutinesProvider = coroutinesProvider;
    }

    public static WebSocketMessageInterceptorProviderFactory create(NetworkClientModule networkClientModule, dagger.internal.Provider webSocketEngineProvider, dagger.internal.Provider eventMediatorProvider, dagger.internal.Provider coroutinesProvider) {
        return new WebSocketMessageInterceptorProviderFactory(networkClientModule, webSocketEngineProvider, eventMediatorProvider, coroutinesProvider);
    }

    public static WebSocketMessageInterceptor provideWebSocketMessageInterceptor(NetworkClientModule networkClientModule, OkHttpWebSocketEngine okHttpWebSocketEngine, EventMediator eventMediator, CoroutineDispatchers coroutineDispatchers) {
        // Engine, mediator and dispatchers reach the module in that order. A null interceptor
        // becomes a NullPointerException here rather than reaching the Apollo client build.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkClientModule.provideWebSocketMessageInterceptor(okHttpWebSocketEngine, eventMediator, coroutineDispatchers));
    }

    @Override
    public WebSocketMessageInterceptor get() {
        // Each get() calls every provider and the module afresh, since this factory holds no
        // cached interceptor.
        return provideWebSocketMessageInterceptor(this.module, (OkHttpWebSocketEngine) this.webSocketEngineProvider.get(), (EventMediator) this.eventMediatorProvider.get(), (CoroutineDispatchers) this.coroutinesProvider.get());
    }
}
