/*
 * Assembles FeatureMatchCenterDependencies for the match center feature from thirteen upstream
 * components. The constructor and create only store the module and the providers, and nothing is
 * resolved until get(). get() pulls one value from each provider, casts it to the expected type
 * and forwards them all to ApplicationModule.provideMatchCenterComponent through the static
 * provideMatchCenter. That static method can also be called on its own when the caller already
 * holds the resolved components, and it guarantees a non-null result.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.countries.di.CountriesApi;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi;
import com.valvorix.core.core_database.di.DatabaseExposedApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.matches.feature_match_center.di.FeatureMatchCenterDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MatchCenterFactory implements Factory {
    private final ApplicationModule module;
    /**
     * Providers are stored as raw types and are typed only by the casts in get(); each field's
     * position in the constructor must match the type get() casts it to, with settings first and
     * subscriptions last.
     */
    private final Provider settingsProvider;
    private final Provider networkProvider;
    private final Provider commonUtilsProvider;
    private final Provider analyticsProvider;
    private final Provider navigationProvider;
    private final Provider discussionsProvider;
    private final Provider databaseProvider;
    private final Provider contentSubscriptionsProvider;
    /**
     * adsProvider must yield the business-layer AdsBlApi, not the core AdsComponent that
     * TagCostFactory takes separately.
     */
    private final Provider adsProvider;
    private final Provider matchesProvider;
    private final Provider countriesProvider;
    private final Provider userProvider;
    private final Provider subscriptionsProvider;

    /**
     * Arguments are positional and all share the Provider type, so swapping two of them still
     * compiles; the mistake only surfaces as a ClassCastException the first time get() runs.
     */
    public MatchCenterFactory(ApplicationModule module, Provider settingsProvider, Provider networkProvider, Provider commonUtilsProvider, Provider analyticsProvider, Provider navigationProvider, Provider discussionsProvider, Provider databaseProvider, Provider contentSubscriptionsProvider, Provider adsProvider, Provider matchesProvider, Provider countriesProvider, Provider userProvider, Provider subscriptionsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
        this.networkProvider = networkProvider;
        this.commonUtilsProvider = commonUtilsProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigationProvider = navigationProvider;
        this.discussionsProvider = discussionsProvider;
        this.databaseProvider = databaseProvider;
        this.contentSubscriptionsProvider = contentSubscriptionsProvider;
        this.adsProvider = adsProvider;
        this.matchesProvider = matchesProvider;
        this.countriesProvider = countriesProvider;
        this.userProvider = userProvider;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same arguments in the same order.
     */
    public static MatchCenterFactory create(ApplicationModule module, Provider settingsProvider, Provider networkProvider, Provider commonUtilsProvider, Provider analyticsProvider, Provider navigationProvider, Provider discussionsProvider, Provider databaseProvider, Provider contentSubscriptionsProvider, Provider adsProvider, Provider matchesProvider, Provider countriesProvider, Provider userProvider, Provider subscriptionsProvider) {
        return new MatchCenterFactory(module, settingsProvider, networkProvider, commonUtilsProvider, analyticsProvider, navigationProvider, discussionsProvider, databaseProvider, contentSubscriptionsProvider, adsProvider, matchesProvider, countriesProvider, userProvider, subscriptionsProvider);
    }

    public static FeatureMatchCenterDependencies provideMatchCenter(ApplicationModule module, SettingsComponent settings, NetworkComponent network, AppComponent commonUtils, AnalyticsApi analytics, NavigationRouter navigation, DiscussionsBlComponent discussions, DatabaseExposedApi database, ContentSubscriptionsApi contentSubscriptions, AdsBlApi ads, MatchesComponent matches, CountriesApi countries, UserComponent user, SubscriptionsApi subscriptions) {
        // Passes the arguments through in the order received; checkNotNullFromProvides throws a
        // NullPointerException on a null module result, and the cast then narrows the returned
        // value to FeatureMatchCenterDependencies.
        return (FeatureMatchCenterDependencies) Preconditions.checkNotNullFromProvides(module.provideMatchCenterComponent(settings, network, commonUtils, analytics, navigation, discussions, database, contentSubscriptions, ads, matches, countries, user, subscriptions));
    }

    @Override
    public FeatureMatchCenterDependencies get() {
        // Java evaluates arguments left to right, so the providers are queried in field order,
        // settings first; an exception from one provider stops the call before later providers are
        // touched and before the module runs.
        return provideMatchCenter(this.module, (SettingsComponent) this.settingsProvider.get(), (NetworkComponent) this.networkProvider.get(), (AppComponent) this.commonUtilsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (DiscussionsBlComponent) this.discussionsProvider.get(), (DatabaseExposedApi) this.databaseProvider.get(), (ContentSubscriptionsApi) this.contentSubscriptionsProvider.get(), (AdsBlApi) this.adsProvider.get(), (MatchesComponent) this.matchesProvider.get(), (CountriesApi) this.countriesProvider.get(), (UserComponent) this.userProvider.get(), (SubscriptionsApi) this.subscriptionsProvider.get());
    }
}
