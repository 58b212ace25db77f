/*
 * Turns a NetworkFlipperPlugin into a FlipperOkhttpInterceptor by way of the module's
 * provideInspectorInterceptor. The plugin comes from a provider that is resolved only in get(),
 * and FlipperNetworkPluginProviderFactory is the factory here that creates that plugin type. The
 * resulting interceptor is one of the inputs to OkHttpClientProviderFactory. The same plugin type
 * also feeds InspectionProviderFactory.
 */
package com.valvorix.core.core_network.di;

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

public final class FlipperNetworkInterceptorProviderFactory implements dagger.internal.Factory {

    private final NetworkClientModule module;
    private final dagger.internal.Provider flipperNetworkPluginProvider;

    public FlipperNetworkInterceptorProviderFactory(NetworkClientModule networkClientModule, dagger.internal.Provider flipperNetworkPluginProvider) {
        this.module = networkClientModule;
        this.flipperNetworkPluginProvider = flipperNetworkPluginProvider;
    }

    public static FlipperNetworkInterceptorProviderFactory create(NetworkClientModule networkClientModule, dagger.internal.Provider flipperNetworkPluginProvider) {
        return new FlipperNetworkInterceptorProviderFactory(networkClientModule, flipperNetworkPluginProvider);
    }

    public static FlipperOkhttpInterceptor provideFlipperNetworkInterceptor(NetworkClientModule networkClientModule, NetworkFlipperPlugin networkFlipperPlugin) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkClientModule.provideInspectorInterceptor(networkFlipperPlugin));
    }

    @Override
    public FlipperOkhttpInterceptor get() {
        // The provider's value is cast to NetworkFlipperPlugin before the call. A null interceptor
        // from the module fails in checkNotNullFromProvides with NullPointerException.
        return provideFlipperNetworkInterceptor(this.module, (NetworkFlipperPlugin) this.flipperNetworkPluginProvider.get());
    }
}
