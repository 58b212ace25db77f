/*
 * Supplies MatchBroadcastDependencies from six providers plus ApplicationModule. get() resolves
 * AppComponent, NavigationRouter, NetworkComponent, SettingsComponent, AdsBlApi and AnalyticsApi
 * in that order and passes them to the static provideMatchBroadcast. That method calls
 * provideMatchBroadcastComponent and refuses a null result. Nothing is cached between get() calls,
 * so each one asks every provider and the module again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.match.feature_match_broadcast.di.MatchBroadcastDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchBroadcastFactory implements Factory {
    private final ApplicationModule module;
    private final Provider utilsProvider;
    private final Provider navigationProvider;
    private final Provider networkProvider;
    private final Provider settingsProvider;
    /**
     * Supplies AdsBlApi only. Unlike the feed factories, this one takes no AdsComponent.
     */
    private final Provider adsBlProvider;
    private final Provider analyticsProvider;

    /**
     * Here navigation comes second, before network, unlike the feed factories. The raw Providers
     * make a swapped pair compile and fail only at get().
     */
    public MatchBroadcastFactory(ApplicationModule applicationModule, Provider utilsProvider, Provider navigationProvider, Provider networkProvider, Provider settingsProvider, Provider adsBlProvider, Provider analyticsProvider) {
        this.module = applicationModule;
        this.utilsProvider = utilsProvider;
        this.navigationProvider = navigationProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.adsBlProvider = adsBlProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Here the static provide method is declared before create; member order has no effect. The
     * module's result goes through Preconditions.checkNotNullFromProvides before the cast.
     */
    public static MatchBroadcastDependencies provideMatchBroadcast(ApplicationModule applicationModule, AppComponent appComponent, NavigationRouter navigationRouter, NetworkComponent networkComponent, SettingsComponent settingsComponent, AdsBlApi adsBlApi, AnalyticsApi analyticsApi) {
        // Throws NullPointerException if provideMatchBroadcastComponent returns null. A null
        // argument is passed to the module unchecked.
        return Preconditions.checkNotNullFromProvides(applicationModule.provideMatchBroadcastComponent(appComponent, navigationRouter, networkComponent, settingsComponent, adsBlApi, analyticsApi));
    }

    public static MatchBroadcastFactory create(ApplicationModule applicationModule, Provider utilsProvider, Provider navigationProvider, Provider networkProvider, Provider settingsProvider, Provider adsBlProvider, Provider analyticsProvider) {
        return new MatchBroadcastFactory(applicationModule, utilsProvider, navigationProvider, networkProvider, settingsProvider, adsBlProvider, analyticsProvider);
    }

    /**
     * Narrows the return type for direct callers. The raw Factory interface still yields Object.
     */
    @Override
    public MatchBroadcastDependencies get() {
        // Providers are asked in parameter order. If networkProvider throws, settingsProvider,
        // adsBlProvider and analyticsProvider are never asked and the module is not called.
        return provideMatchBroadcast(this.module, (AppComponent) this.utilsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AdsBlApi) this.adsBlProvider.get(), (AnalyticsApi) this.analyticsProvider.get());
    }
}
