/*
 * Yields an InterstitialAdPresenter by resolving a FullscreenAdController and passing it to
 * CommonMainModule.provideInterstitialScreen. This happens once per get() call, without caching.
 */
package com.valvorix.common.common_main.di.common_main_module;

import com.valvorix.common.common_main.presentation.screen.InterstitialAdPresenter;
import com.valvorix.core.core_ads.domain.FullscreenAdController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ScreenPresenterFactory implements Factory {
    private final CommonMainModule module;
    private final Provider adsProvider;

    /**
     * Stores the provider unresolved, so a null provider fails only when get() calls it.
     */
    public ScreenPresenterFactory(CommonMainModule module, Provider adsProvider) {
        this.module = module;
        this.adsProvider = adsProvider;
    }

    public static ScreenPresenterFactory create(CommonMainModule module, Provider adsProvider) {
        return new ScreenPresenterFactory(module, adsProvider);
    }

    /**
     * Throws a NullPointerException through checkNotNullFromProvides if provideInterstitialScreen
     * returns null.
     */
    public static InterstitialAdPresenter provideScreenPresenter(CommonMainModule module, FullscreenAdController adsProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideInterstitialScreen(adsProvider));
    }

    /**
     * Casts the resolved controller before delegating.
     */
    @Override
    public InterstitialAdPresenter get() {
        return provideScreenPresenter(this.module, (FullscreenAdController) this.adsProvider.get());
    }
}
