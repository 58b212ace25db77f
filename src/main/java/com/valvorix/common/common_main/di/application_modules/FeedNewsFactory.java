/*
 * Produces FeedNewsDependencies for the feed news feature. get() resolves eleven providers, casts
 * each to its expected type, and passes them to the static provideFeedNews, which calls
 * ApplicationModule.provideFeedNewsComponent. Compared with FeedMainFactory it takes no
 * complaints, rate-us, matches, admin or auth inputs, and its utils provider comes before network.
 * Nothing is cached, so every get() goes back to all eleven providers and the module.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.best_posts.di.BestPostsComponent;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_network.di.NetworkComponent;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.feed.feature_feed_news.di.FeedNewsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FeedNewsFactory implements Factory {
    /**
     * Each get() on this instance calls the same module, which does the actual construction.
     */
    private final ApplicationModule module;
    private final Provider utilsProvider;
    private final Provider networkProvider;
    private final Provider settingsProvider;
    private final Provider adsProvider;
    private final Provider analyticsProvider;
    private final Provider navigationProvider;
    private final Provider bestPostsProvider;
    private final Provider userProvider;
    private final Provider subscriptionsProvider;
    private final Provider discussionsProvider;
    private final Provider adsBlProvider;

    /**
     * Positional order differs from FeedMainFactory, which puts network before utils. A call site
     * copied from that class would pair the raw providers with the wrong slots, and the mistake
     * would show only as ClassCastException at get().
     */
    public FeedNewsFactory(ApplicationModule applicationModule, Provider utilsProvider, Provider networkProvider, Provider settingsProvider, Provider adsProvider, Provider analyticsProvider, Provider navigationProvider, Provider bestPostsProvider, Provider userProvider, Provider subscriptionsProvider, Provider discussionsProvider, Provider adsBlProvider) {
        this.module = applicationModule;
        this.utilsProvider = utilsProvider;
        this.networkProvider = networkProvider;
        this.settingsProvider = settingsProvider;
        this.adsProvider = adsProvider;
        this.analyticsProvider = analyticsProvider;
        this.navigationProvider = navigationProvider;
        this.bestPostsProvider = bestPostsProvider;
        this.userProvider = userProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.discussionsProvider = discussionsProvider;
        this.adsBlProvider = adsBlProvider;
    }

    /**
     * Only forwards to the constructor. Nothing is checked here, so a null provider fails only
     * when get() calls it.
     */
    public static FeedNewsFactory create(ApplicationModule applicationModule, Provider utilsProvider, Provider networkProvider, Provider settingsProvider, Provider adsProvider, Provider analyticsProvider, Provider navigationProvider, Provider bestPostsProvider, Provider userProvider, Provider subscriptionsProvider, Provider discussionsProvider, Provider adsBlProvider) {
        return new FeedNewsFactory(applicationModule, utilsProvider, networkProvider, settingsProvider, adsProvider, analyticsProvider, navigationProvider, bestPostsProvider, userProvider, subscriptionsProvider, discussionsProvider, adsBlProvider);
    }

    /**
     * The module's result passes through Preconditions.checkNotNullFromProvides before the cast to FeedNewsDependencies.
     */
    public static FeedNewsDependencies provideFeedNews(ApplicationModule applicationModule, AppComponent appComponent, NetworkComponent networkComponent, SettingsComponent settingsComponent, AdsComponent adsComponent, AnalyticsApi analyticsApi, NavigationRouter navigationRouter, BestPostsComponent bestPostsComponent, UserComponent userComponent, SubscriptionsApi subscriptionsApi, DiscussionsBlComponent discussionsBlComponent, AdsBlApi adsBlApi) {
        // A null result from provideFeedNewsComponent makes checkNotNullFromProvides throw
        // NullPointerException. A null from a provider is not caught by the casts in get() and
        // reaches the module as is.
        return (FeedNewsDependencies) Preconditions.checkNotNullFromProvides(applicationModule.provideFeedNewsComponent(appComponent, networkComponent, settingsComponent, adsComponent, analyticsApi, navigationRouter, bestPostsComponent, userComponent, subscriptionsApi, discussionsBlComponent, adsBlApi));
    }

    /**
     * The override narrows the return type to FeedNewsDependencies for direct callers. Through the
     * raw Factory interface the result is still Object.
     */
    @Override
    public FeedNewsDependencies get() {
        // Providers are asked left to right in parameter order. SubscriptionsApi is the common_bl
        // type, so the core_subscriptions value built by CoreSubscriptionsApiFactory cannot be wired in
        // here.
        return provideFeedNews(this.module, (AppComponent) this.utilsProvider.get(), (NetworkComponent) this.networkProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AdsComponent) this.adsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (BestPostsComponent) this.bestPostsProvider.get(), (UserComponent) this.userProvider.get(), (SubscriptionsApi) this.subscriptionsProvider.get(), (DiscussionsBlComponent) this.discussionsProvider.get(), (AdsBlApi) this.adsBlProvider.get());
    }
}
