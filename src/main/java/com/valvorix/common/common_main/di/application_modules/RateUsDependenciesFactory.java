/*
 * Supplies RateUsDependencies by taking an AppComponent, a SettingsComponent and an AnalyticsApi
 * from three providers on each get(). It passes them to ApplicationModule.provideRateUsComponent
 * through the static provideRateUs, which rejects a null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.feature_rate_us.di.RateUsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class RateUsDependenciesFactory implements Factory {
    private final ApplicationModule module;
    private final Provider commonUtilsProvider;
    private final Provider settingsProvider;
    private final Provider analyticsProvider;

    /**
     * The parameter order (common utilities, settings, analytics) must match the casts in get();
     * since every provider is raw, a mix-up compiles and only fails at runtime with a
     * ClassCastException.
     */
    public RateUsDependenciesFactory(ApplicationModule module, Provider commonUtilsProvider, Provider settingsProvider, Provider analyticsProvider) {
        this.module = module;
        this.commonUtilsProvider = commonUtilsProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static RateUsDependenciesFactory create(ApplicationModule module, Provider commonUtilsProvider, Provider settingsProvider, Provider analyticsProvider) {
        return new RateUsDependenciesFactory(module, commonUtilsProvider, settingsProvider, analyticsProvider);
    }

    public static RateUsDependencies provideRateUs(ApplicationModule module, AppComponent commonUtils, SettingsComponent settings, AnalyticsApi analytics) {
        return Preconditions.checkNotNullFromProvides(module.provideRateUsComponent(commonUtils, settings, analytics));
    }

    @Override
    public RateUsDependencies get() {
        // The providers are queried on every call in left-to-right order, and the factory stores
        // nothing between calls.
        return provideRateUs(this.module, (AppComponent) this.commonUtilsProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AnalyticsApi) this.analyticsProvider.get());
    }
}
