/*
 * Supplies FeedPostDeps for the feed post feature from fourteen providers plus ApplicationModule.
 * get() resolves the providers left to right in parameter order, casts each raw result, and hands
 * them to the static provideFeedPost, which delegates to
 * ApplicationModule.provideFeedPostComponent and rejects a null result. It is the only factory in
 * this set that takes a VoteCoreComponent, the type VoteCoreFactory returns. No result is kept, so
 * every get() goes back to all providers and the module.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.example.feature_complaints_core.di.ComplaintsComponent;
import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_bl.admin.di.AdminComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_auth.di.AuthDependencies;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.feature_vote_core.di.VoteCoreComponent;
import com.valvorix.features.feed.feature_feed_post.di.FeedPostDeps;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedPostFactory implements Factory {
    /**
     * Each get() on this instance calls the same module to build the result.
     */
    private final ApplicationModule module;
    private final Provider utilsProvider;
    private final Provider networkProvider;
    private final Provider settingsProvider;
    private final Provider adsProvider;
    private final Provider analyticsProvider;
    private final Provider complaintsProvider;
    private final Provider navigationProvider;
    private final Provider discussionsProvider;
    /**
     * Must yield VoteCoreComponent, the type VoteCoreFactory.get returns. The cast in get() checks
     * this only when get() runs.
     */
    private final Provider voteCoreProvider;
    private final Provider adminProvider;
    private final Provider userProvider;
    private final Provider authProvider;
    /**
     * Expected to yield the common_bl SubscriptionsApi, not the core_subscriptions type from
     * CoreSubscriptionsApiFactory. The two types share a simple name, so the import decides which
     * one the cast in get() expects.
     */
    private final Provider subscriptionsProvider;
    private final Provider adsBlProvider;

    /**
     * Parameters are positional and must match create and the call site. All Providers are raw, so
     * a swapped pair compiles and fails only at get() with ClassCastException.
     */
    public FeedPostFactory(ApplicationModule applicationModule, Provider utilsProvider, Provider networkProvider, Provider settingsProvider, Provider adsProvider, Provider analyticsProvider, Provider complaintsProvider, Provider navigationProvider, Provider discussionsProvider, Provider voteCoreProvider, Provider adminProvider, Provider userProvider, Provider authProvider, Provider subscriptionsProvider, Provider adsBlProvider) {
        this.module = applicationModule;
        this.utilsProvider = utilsProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.adsProvider = adsProvider;
        this.analyticsProvider = analyticsProvider;
        this.complaintsProvider = complaintsProvider;
        this.navigationProvider = navigationProvider;
        this.discussionsProvider = discussionsProvider;
        this.voteCoreProvider = voteCoreProvider;
        this.adminProvider = adminProvider;
        this.userProvider = userProvider;
        this.authProvider = authProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.adsBlProvider = adsBlProvider;
    }

    /**
     * Only forwards to the constructor, with no null checks. A null provider surfaces as
     * NullPointerException when get() reaches it.
     */
    public static FeedPostFactory create(ApplicationModule applicationModule, Provider utilsProvider, Provider networkProvider, Provider settingsProvider, Provider adsProvider, Provider analyticsProvider, Provider complaintsProvider, Provider navigationProvider, Provider discussionsProvider, Provider voteCoreProvider, Provider adminProvider, Provider userProvider, Provider authProvider, Provider subscriptionsProvider, Provider adsBlProvider) {
        return new FeedPostFactory(applicationModule, utilsProvider, networkProvider, settingsProvider, adsProvider, analyticsProvider, complaintsProvider, navigationProvider, discussionsProvider, voteCoreProvider, adminProvider, userProvider, authProvider, subscriptionsProvider, adsBlProvider);
    }

    /**
     * Static entry point for inputs that are already resolved. The module's result passes through
     * Preconditions.checkNotNullFromProvides before the cast to FeedPostDeps.
     */
    public static FeedPostDeps provideFeedPost(ApplicationModule applicationModule, AppComponent appComponent, NetworkComponent networkComponent, SettingsComponent settingsComponent, AdsComponent adsComponent, AnalyticsApi analyticsApi, ComplaintsComponent complaintsComponent, NavigationRouter navigationRouter, DiscussionsBlComponent discussionsBlComponent, VoteCoreComponent voteCoreComponent, AdminComponent adminComponent, UserComponent userComponent, AuthDependencies authDependencies, SubscriptionsApi subscriptionsApi, AdsBlApi adsBlApi) {
        // If provideFeedPostComponent returns null, NullPointerException is thrown here rather
        // than handing null to the feature.
        return (FeedPostDeps) Preconditions.checkNotNullFromProvides(applicationModule.provideFeedPostComponent(appComponent, networkComponent, settingsComponent, adsComponent, analyticsApi, complaintsComponent, navigationRouter, discussionsBlComponent, voteCoreComponent, adminComponent, userComponent, authDependencies, subscriptionsApi, adsBlApi));
    }

    /**
     * Narrows the return type to FeedPostDeps for direct callers. Through the raw Factory
     * interface the result is Object.
     */
    @Override
    public FeedPostDeps get() {
        // If any provider throws, the later providers are not asked and the module is not called.
        // For example, a failing authProvider leaves subscriptionsProvider and adsBlProvider
        // untouched. A null provider value passes its cast and reaches the module.
        return provideFeedPost(this.module, (AppComponent) this.utilsProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AdsComponent) this.adsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (ComplaintsComponent) this.complaintsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (DiscussionsBlComponent) this.discussionsProvider.get(), (VoteCoreComponent) this.voteCoreProvider.get(), (AdminComponent) this.adminProvider.get(), (UserComponent) this.userProvider.get(), (AuthDependencies) this.authProvider.get(), (SubscriptionsApi) this.subscriptionsProvider.get(), (AdsBlApi) this.adsBlProvider.get());
    }
}
