/*
 * Assembles the OkHttpClient from four pieces: the HeaderInterceptorProvider, the
 * InspectorInitializer, the FlipperOkhttpInterceptor and the NetworkCallInterceptor, each from its
 * own provider and built by its own factory in this package. WebSocketEngineProviderFactory and
 * ApolloClientProviderFactory both take an OkHttpClient, so asking for either reaches this factory
 * and, through it, every interceptor factory. Nothing is resolved until get() runs. The static
 * provideOkHttpClient serves callers that already hold all four values.
 */
package com.valvorix.core.core_network.di;

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;
import com.valvorix.core.core_network.inspection.InspectorInitializer;
import com.valvorix.core.core_network.interceptor.HeaderInterceptorProvider;
import com.valvorix.core.core_network.interceptor.NetworkCallInterceptor;
import okhttp3.OkHttpClient;

public final class OkHttpClientProviderFactory implements dagger.internal.Factory {

    private final NetworkClientModule module;
    private final dagger.internal.Provider interceptorProvider;
    private final dagger.internal.Provider inspectionProvider;
    private final dagger.internal.Provider flipperNetworkInterceptorProvider;
    private final dagger.internal.Provider callInterceptorProvider;

    public OkHttpClientProviderFactory(NetworkClientModule networkClientModule, dagger.internal.Provider interceptorProvider, dagger.internal.Provider inspectionProvider, dagger.internal.Provider flipperNetworkInterceptorProvider, dagger.internal.Provider callInterceptorProvider) {
        this.module = networkClientModule;
        this.interceptorProvider = interceptorProvider;
        this.inspectionProvider = inspectionProvider;
        this.flipperNetworkInterceptorProvider = flipperNetworkInterceptorProvider;
        this.callInterceptorProvider = callInterceptorProvider;
    }

    public static OkHttpClientProviderFactory create(NetworkClientModule networkClientModule, dagger.internal.Provider interceptorProvider, dagger.internal.Provider inspectionProvider, dagger.internal.Provider flipperNetworkInterceptorProvider, dagger.internal.Provider callInterceptorProvider) {
        return new OkHttpClientProviderFactory(networkClientModule, interceptorProvider, inspectionProvider, flipperNetworkInterceptorProvider, callInterceptorProvider);
    }

    public static OkHttpClient provideOkHttpClient(NetworkClientModule networkClientModule, HeaderInterceptorProvider headerInterceptorProvider, InspectorInitializer inspectorInitializer, FlipperOkhttpInterceptor flipperOkhttpInterceptor, NetworkCallInterceptor networkCallInterceptor) {
        // A null client from the module becomes a NullPointerException here, before it can reach
        // the web-socket engine or the Apollo client.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkClientModule.provideOkHttpClient(headerInterceptorProvider, inspectorInitializer, flipperOkhttpInterceptor, networkCallInterceptor));
    }

    @Override
    public OkHttpClient get() {
        // Providers are queried in argument order, the header interceptor first and the call
        // interceptor last. This class caches nothing, so each call builds through the module
        // again.
        return provideOkHttpClient(this.module, (HeaderInterceptorProvider) this.interceptorProvider.get(), (InspectorInitializer) this.inspectionProvider.get(), (FlipperOkhttpInterceptor) this.flipperNetworkInterceptorProvider.get(), (NetworkCallInterceptor) this.callInterceptorProvider.get());
    }
}
