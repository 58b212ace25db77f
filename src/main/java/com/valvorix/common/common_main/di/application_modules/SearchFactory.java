/*
 * Supplies SearchDependencies from ApplicationModule.provideSearchComponent, which takes eight
 * upstream objects: analytics, network, core settings, the AppComponent, the navigation router,
 * discussions, the user component and AdsBlApi. The factory keeps one raw Provider per input plus
 * the module, and get() resolves all eight and passes them, with the module, to the static
 * provideSearch. Nothing is cached here, so every get() reaches every provider and the module
 * method again.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_search.di.SearchDependencies;
import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SearchFactory implements Factory {
    private final ApplicationModule module;

    private final Provider analyticsProvider;

    private final Provider networkProvider;

    private final Provider settingsProvider;

    private final Provider utilsProvider;

    private final Provider navigationProvider;

    private final Provider discussionsProvider;

    private final Provider userProvider;

    /**
     * Yields AdsBlApi, not the core AdsComponent that some other factories in this package take.
     */
    private final Provider adsProvider;

    /**
     * The eight providers must arrive in the same order as provideSearchComponent's parameters,
     * and the casts in get() are the only place a misplaced one is detected.
     */
    public SearchFactory(ApplicationModule module, Provider analyticsProvider,
            Provider networkProvider, Provider settingsProvider, Provider utilsProvider,
            Provider navigationProvider, Provider discussionsProvider, Provider userProvider,
            Provider adsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.utilsProvider = utilsProvider;
        this.navigationProvider = navigationProvider;
        this.discussionsProvider = discussionsProvider;
        this.userProvider = userProvider;
        this.adsProvider = adsProvider;
    }

    public static SearchFactory create(ApplicationModule module, Provider analyticsProvider,
            Provider networkProvider, Provider settingsProvider, Provider utilsProvider,
            Provider navigationProvider, Provider discussionsProvider, Provider userProvider,
            Provider adsProvider) {
        return new SearchFactory(module, analyticsProvider, networkProvider, settingsProvider, utilsProvider, navigationProvider, discussionsProvider, userProvider, adsProvider);
    }

    public static SearchDependencies provideSearch(ApplicationModule instance,
            AnalyticsApi analytics, NetworkComponent network, SettingsComponent settings,
            AppComponent utils, NavigationRouter navigation,
            DiscussionsBlComponent discussions, UserComponent user, AdsBlApi ads) {
        // A null from provideSearchComponent becomes NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideSearchComponent(analytics, network, settings, utils, navigation, discussions, user, ads));
    }

    @Override
    public SearchDependencies get() {
        // Example: if navigationProvider yields something other than a NavigationRouter, the four
        // providers from analytics through utils have already been resolved when the
        // ClassCastException is thrown, and discussions, user and ads are never called.
        return provideSearch(module, (AnalyticsApi) this.analyticsProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AppComponent) this.utilsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (DiscussionsBlComponent) this.discussionsProvider.get(), (UserComponent) this.userProvider.get(), (AdsBlApi) this.adsProvider.get());
    }
}
