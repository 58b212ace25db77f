/*
 * Builds FeatureFeedMainDependencies for the feed main feature from sixteen providers plus
 * ApplicationModule. The constructor only stores the providers. get() resolves each one, casts its
 * raw result to the matching parameter type, and passes them all to the static provideFeedMain,
 * which delegates to ApplicationModule.provideFeedMainComponent. The class keeps no result, so
 * every get() asks all sixteen providers and the module again. Whether instances are shared
 * between calls depends only on the providers handed in.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_complaints_core.di.ComplaintsComponent;
import com.valvorix.common.common_bl.admin.di.AdminComponent;
import com.valvorix.common.common_bl.best_posts.di.BestPostsComponent;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_auth.di.AuthDependencies;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.feature_rate_us.di.RateUsComponent;
import com.valvorix.features.feed.feature_feed_main.di.FeatureFeedMainDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedMainFactory implements Factory {
    /**
     * The module holds the actual construction logic, and this factory only gathers its inputs.
     * Every get() on this instance uses the same module.
     */
    private final ApplicationModule module;
    private final Provider networkProvider;
    /**
     * Yields the common_utils AppComponent. The cast in get() assumes that type, so a provider
     * bound to anything else fails there with ClassCastException.
     */
    private final Provider utilsProvider;
    private final Provider settingsProvider;
    private final Provider adsProvider;
    private final Provider analyticsProvider;
    private final Provider complaintsProvider;
    private final Provider navigationProvider;
    private final Provider discussionsProvider;
    private final Provider bestPostsProvider;
    private final Provider userProvider;
    private final Provider rateUsProvider;
    private final Provider adsBlProvider;
    private final Provider matchesProvider;
    private final Provider adminProvider;
    private final Provider authProvider;
    private final Provider subscriptionsProvider;

    /**
     * Parameters are matched by position and must follow the same order as create and its call
     * site. Because every Provider is raw, two swapped providers still compile and fail only at
     * the first get() with ClassCastException.
     */
    public FeedMainFactory(ApplicationModule applicationModule, Provider networkProvider, Provider utilsProvider, Provider settingsProvider, Provider adsProvider, Provider analyticsProvider, Provider complaintsProvider, Provider navigationProvider, Provider discussionsProvider, Provider bestPostsProvider, Provider userProvider, Provider rateUsProvider, Provider adsBlProvider, Provider matchesProvider, Provider adminProvider, Provider authProvider, Provider subscriptionsProvider) {
        this.module = applicationModule;
        this.networkProvider = networkProvider;
        this.utilsProvider = utilsProvider;
        this.settingsProvider = settingsProvider;
        this.adsProvider = adsProvider;
        this.analyticsProvider = analyticsProvider;
        this.complaintsProvider = complaintsProvider;
        this.navigationProvider = navigationProvider;
        this.discussionsProvider = discussionsProvider;
        this.bestPostsProvider = bestPostsProvider;
        this.userProvider = userProvider;
        this.rateUsProvider = rateUsProvider;
        this.adsBlProvider = adsBlProvider;
        this.matchesProvider = matchesProvider;
        this.adminProvider = adminProvider;
        this.authProvider = authProvider;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    /**
     * Only forwards to the constructor. Arguments are stored as given with no null check, so a
     * null provider surfaces as NullPointerException on the first get().
     */
    public static FeedMainFactory create(ApplicationModule applicationModule, Provider networkProvider, Provider utilsProvider, Provider settingsProvider, Provider adsProvider, Provider analyticsProvider, Provider complaintsProvider, Provider navigationProvider, Provider discussionsProvider, Provider bestPostsProvider, Provider userProvider, Provider rateUsProvider, Provider adsBlProvider, Provider matchesProvider, Provider adminProvider, Provider authProvider, Provider subscriptionsProvider) {
        return new FeedMainFactory(applicationModule, networkProvider, utilsProvider, settingsProvider, adsProvider, analyticsProvider, complaintsProvider, navigationProvider, discussionsProvider, bestPostsProvider, userProvider, rateUsProvider, adsBlProvider, matchesProvider, adminProvider, authProvider, subscriptionsProvider);
    }

    /**
     * Static, so a caller holding already resolved inputs can build the dependencies without a
     * factory instance. The module's result passes through Preconditions.checkNotNullFromProvides before the cast.
     */
    public static FeatureFeedMainDependencies provideFeedMain(ApplicationModule applicationModule, NetworkComponent networkComponent, AppComponent appComponent, SettingsComponent settingsComponent, AdsComponent adsComponent, AnalyticsApi analyticsApi, ComplaintsComponent complaintsComponent, NavigationRouter navigationRouter, DiscussionsBlComponent discussionsBlComponent, BestPostsComponent bestPostsComponent, UserComponent userComponent, RateUsComponent rateUsComponent, AdsBlApi adsBlApi, MatchesComponent matchesComponent, AdminComponent adminComponent, AuthDependencies authDependencies, SubscriptionsApi subscriptionsApi) {
        // If provideFeedMainComponent returns null, checkNotNullFromProvides throws
        // NullPointerException instead of passing null on to the feature. A null value from any
        // provider passes its cast unchanged and reaches the module as is.
        return (FeatureFeedMainDependencies) Preconditions.checkNotNullFromProvides(applicationModule.provideFeedMainComponent(networkComponent, appComponent, settingsComponent, adsComponent, analyticsApi, complaintsComponent, navigationRouter, discussionsBlComponent, bestPostsComponent, userComponent, rateUsComponent, adsBlApi, matchesComponent, adminComponent, authDependencies, subscriptionsApi));
    }

    /**
     * Factory is used raw here, so callers that reach this method through the interface see
     * Object. The covariant return type narrows it only for direct callers of this class.
     */
    @Override
    public FeatureFeedMainDependencies get() {
        // Java evaluates arguments left to right, so providers are asked in parameter order,
        // network first and subscriptions last. If one throws, the later ones are never asked and
        // nothing is built. SubscriptionsApi here is the common_bl type, not the
        // core_subscriptions one that CoreSubscriptionsApiFactory returns.
        return provideFeedMain(this.module, (NetworkComponent) this.networkProvider.get(), (AppComponent) this.utilsProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AdsComponent) this.adsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (ComplaintsComponent) this.complaintsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (DiscussionsBlComponent) this.discussionsProvider.get(), (BestPostsComponent) this.bestPostsProvider.get(), (UserComponent) this.userProvider.get(), (RateUsComponent) this.rateUsProvider.get(), (AdsBlApi) this.adsBlProvider.get(), (MatchesComponent) this.matchesProvider.get(), (AdminComponent) this.adminProvider.get(), (AuthDependencies) this.authProvider.get(), (SubscriptionsApi) this.subscriptionsProvider.get());
    }
}
