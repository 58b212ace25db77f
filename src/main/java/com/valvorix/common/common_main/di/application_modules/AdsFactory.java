/*
 * Supplies an AdsComponent. get() asks coreAdsProvider for an AdsDependencies value and passes it,
 * with the held AppComponentsModule, to the static provideAds, which calls provideAdsCore and
 * rejects a null result. Nothing is cached, so every get() call repeats both steps.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_ads.di.AdsDependencies;

public final class AdsFactory implements dagger.internal.Factory {
    private final AppComponentsModule module;
    /**
     * Raw provider whose value get() casts to AdsDependencies, so any other type fails there with
     * ClassCastException.
     */
    private final dagger.internal.Provider coreAdsProvider;

    public AdsFactory(AppComponentsModule appComponentsModule, dagger.internal.Provider coreAdsProvider) {
        this.module = appComponentsModule;
        this.coreAdsProvider = coreAdsProvider;
    }

    public static AdsFactory create(AppComponentsModule appComponentsModule, dagger.internal.Provider coreAdsProvider) {
        return new AdsFactory(appComponentsModule, coreAdsProvider);
    }

    public static AdsComponent provideAds(AppComponentsModule appComponentsModule, AdsDependencies adsDependencies) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(appComponentsModule.provideAdsCore(adsDependencies));
    }

    @Override
    public AdsComponent get() {
        return provideAds(this.module, (AdsDependencies) this.coreAdsProvider.get());
    }
}
