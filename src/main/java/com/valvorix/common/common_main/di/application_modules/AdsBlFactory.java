/*
 * Supplies AdsBlApi on demand: get() pulls an AdsBlComponent from its provider and passes it, via
 * the static provideAdsBl, to ApplicationApisModule.provideAdsApi.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.ads.di.AdsBlComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AdsBlFactory implements Factory {
    private final ApplicationApisModule module;

    private final Provider adsProvider;

    public AdsBlFactory(ApplicationApisModule module, Provider adsProvider) {
        this.module = module;
        this.adsProvider = adsProvider;
    }

    public static AdsBlApi provideAdsBl(ApplicationApisModule instance,
            AdsBlComponent ads) {
        // checkNotNullFromProvides throws NullPointerException when provideAdsApi returns null, so
        // a null never leaves this factory.
        return Preconditions.checkNotNullFromProvides(instance.provideAdsApi(ads));
    }

    public static AdsBlFactory create(ApplicationApisModule module, Provider adsProvider) {
        return new AdsBlFactory(module, adsProvider);
    }

    @Override
    public AdsBlApi get() {
        // The raw provider is cast here, and a provider that yields another type fails with
        // ClassCastException.
        return provideAdsBl(module, (AdsBlComponent) this.adsProvider.get());
    }
}
