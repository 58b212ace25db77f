/*
 * Wraps the OkHttpClient into an OkHttpWebSocketEngine through the module's
 * provideOkHttpWebSocketEngine. The client provider is stored at construction and asked only in
 * get(), so the client and its interceptors are resolved before the engine is built. The engine is
 * an input of both WebSocketMessageInterceptorProviderFactory and ApolloClientProviderFactory.
 */
package com.valvorix.core.core_network.di;

import com.valvorix.core.core_network.ws.OkHttpWebSocketEngine;
import okhttp3.OkHttpClient;

public final class WebSocketEngineProviderFactory implements dagger.internal.Factory {

    private final NetworkClientModule module;
    private final dagger.internal.Provider okHttpClientProvider;

    public WebSocketEngineProviderFactory(NetworkClientModule networkClientModule, dagger.internal.Provider okHttpClientProvider) {
        this.module = networkClientModule;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static WebSocketEngineProviderFactory create(NetworkClientModule networkClientModule, dagger.internal.Provider okHttpClientProvider) {
        return new WebSocketEngineProviderFactory(networkClientModule, okHttpClientProvider);
    }

    public static OkHttpWebSocketEngine provideWebSocketEngine(NetworkClientModule networkClientModule, OkHttpClient okHttpClient) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkClientModule.provideOkHttpWebSocketEngine(okHttpClient));
    }

    @Override
    public OkHttpWebSocketEngine get() {
        // No cache here: each call asks the client provider again and calls the module again.
        return provideWebSocketEngine(this.module, (OkHttpClient) this.okHttpClientProvider.get());
    }
}
