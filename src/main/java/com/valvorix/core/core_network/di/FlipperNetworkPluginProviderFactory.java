/*
 * Creates the NetworkFlipperPlugin from the module alone, with no other inputs. get() forwards to
 * the static method, which throws NullPointerException when the module returns null. Both
 * FlipperNetworkInterceptorProviderFactory and InspectionProviderFactory take this plugin type as
 * an input.
 */
package com.valvorix.core.core_network.di;

import com.facebook.flipper.plugins.network.NetworkFlipperPlugin;

public final class FlipperNetworkPluginProviderFactory implements dagger.internal.Factory {

    private final NetworkClientModule module;

    public FlipperNetworkPluginProviderFactory(NetworkClientModule networkClientModule) {
        this.module = networkClientModule;
    }

    public static FlipperNetworkPluginProviderFactory create(NetworkClientModule networkClientModule) {
        return new FlipperNetworkPluginProviderFactory(networkClientModule);
    }

    public static NetworkFlipperPlugin provideFlipperNetworkPlugin(NetworkClientModule networkClientModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(networkClientModule.provideNetworkFlipperPlugin());
    }

    @Override
    public NetworkFlipperPlugin get() {
        return provideFlipperNetworkPlugin(this.module);
    }
}
