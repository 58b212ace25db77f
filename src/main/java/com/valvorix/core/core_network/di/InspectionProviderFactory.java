/*
 * Builds the InspectorInitializer from an Android Context and a NetworkFlipperPlugin by calling
 * the module's provideInspectorInitializer. Two providers are stored at construction and queried
 * only when get() runs, the context first and then the plugin. The initializer is one of the
 * inputs OkHttpClientProviderFactory gives the module for the OkHttpClient, so resolving that
 * client also resolves this object and its plugin.
 */
package com.valvorix.core.core_network.di;

import android.content.Context;
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;
import com.valvorix.core.core_network.inspection.InspectorInitializer;

public final class InspectionProviderFactory implements dagger.internal.Factory {

    private final NetworkClientModule module;
    private final dagger.internal.Provider contextProvider;
    private final dagger.internal.Provider flipperNetworkPluginProvider;

    public InspectionProviderFactory(NetworkClientModule networkClientModule, dagger.internal.Provider contextProvider, dagger.internal.Provider flipperNetworkPluginProvider) {
        this.module = networkClientModule;
        this.contextProvider = contextProvider;
        this.flipperNetworkPluginProvider = flipperNetworkPluginProvider;
    }

    public static InspectionProviderFactory create(NetworkClientModule networkClientModule, dagger.internal.Provider contextProvider, dagger.internal.Provider flipperNetworkPluginProvider) {
        return new InspectionProviderFactory(networkClientModule, contextProvider, flipperNetworkPluginProvider);
    }

    public static InspectorInitializer provideInspection(NetworkClientModule networkClientModule, Context context, NetworkFlipperPlugin networkFlipperPlugin) {
        // checkNotNullFromProvides turns a null initializer from the module into a
        // NullPointerException instead of passing null on to the OkHttpClient build.
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkClientModule.provideInspectorInitializer(context, networkFlipperPlugin));
    }

    @Override
    public InspectorInitializer get() {
        return provideInspection(this.module, (Context) this.contextProvider.get(), (NetworkFlipperPlugin) this.flipperNetworkPluginProvider.get());
    }
}
