/*
 * Builds the Apollo GraphQL client by handing the module an OkHttpClient, an
 * OkHttpWebSocketEngine, a WebSocketMessageInterceptor and the AppInitialData, each pulled from
 * its own provider. The constructor only stores the module and the four providers, and they are
 * resolved inside get(), so nothing is built at wiring time. The static provideApolloClient serves
 * callers that already hold resolved values. Both paths end in checkNotNullFromProvides, which
 * throws NullPointerException if the module returns null.
 */
package com.valvorix.core.core_network.di;

import com.apollographql.apollo.ApolloClient;
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData;
import com.valvorix.core.core_network.ws.OkHttpWebSocketEngine;
import com.valvorix.core.core_network.ws.WebSocketMessageInterceptor;
import okhttp3.OkHttpClient;

public final class ApolloClientProviderFactory implements dagger.internal.Factory {

    private final NetworkClientModule module;
    private final dagger.internal.Provider okHttpClientProvider;
    private final dagger.internal.Provider webSocketEngineProvider;
    private final dagger.internal.Provider webSocketMessageInterceptorProvider;
    private final dagger.internal.Provider appInitializeProvider;

    /**
     * The providers are raw, so their types are checked only by the casts in get(). A provider of
     * the wrong type fails there with ClassCastException, not here.
     */
    public ApolloClientProviderFactory(NetworkClientModule networkClientModule, dagger.internal.Provider okHttpClientProvider, dagger.internal.Provider webSocketEngineProvider, dagger.internal.Provider webSocketMessageInterceptorProvider, dagger.internal.Provider appInitializeProvider) {
        this.module = networkClientModule;
        this.okHttpClientProvider = okHttpClientProvider;
        this.webSocketEngineProvider = webSocketEngineProvider;
        this.webSocketMessageInterceptorProvider = webSocketMessageInterceptorProvider;
        this.appInitializeProvider = appInitializeProvider;
    }

    public static ApolloClientProviderFactory create(NetworkClientModule networkClientModule, dagger.internal.Provider okHttpClientProvider, dagger.internal.Provider webSocketEngineProvider, dagger.internal.Provider webSocketMessageInterceptorProvider, dagger.internal.Provider appInitializeProvider) {
        return new ApolloClientProviderFactory(networkClientModule, okHttpClientProvider, webSocketEngineProvider, webSocketMessageInterceptorProvider, appInitializeProvider);
    }

    public static ApolloClient provideApolloClient(NetworkClientModule networkClientModule, OkHttpClient okHttpClient, OkHttpWebSocketEngine okHttpWebSocketEngine, WebSocketMessageInterceptor webSocketMessageInterceptor, AppInitialData appInitialData) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkClientModule.provideApolloClient(okHttpClient, okHttpWebSocketEngine, webSocketMessageInterceptor, appInitialData));
    }

    @Override
    public ApolloClient get() {
        // Java evaluates arguments left to right, so the OkHttpClient provider is queried before
        // the engine, interceptor and initial-data providers. The class keeps no cache, so each
        // call reaches the module again.
        return provideApolloClient(this.module, (OkHttpClient) this.okHttpClientProvider.get(), (OkHttpWebSocketEngine) this.webSocketEngineProvider.get(), (WebSocketMessageInterceptor) this.webSocketMessageInterceptorProvider.get(), (AppInitialData) this.appInitializeProvider.get());
    }
}
