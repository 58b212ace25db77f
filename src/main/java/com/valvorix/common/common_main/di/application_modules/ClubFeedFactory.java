/*
 * Assembles ClubFeedDependencies from seventeen upstream values covering utilities, posts,
 * settings, navigation, matches, news, main feed, discussions, user, ads, analytics, complaints,
 * rate-us, admin, auth and subscriptions. The constructor or create stores one raw provider per
 * value. get() resolves every provider, casts each result to its parameter type and passes them in
 * a fixed order to the static provideClubFeed. That method forwards them unchanged to
 * ApplicationModule.provideClubFeedComponent and rejects a null result. AdsComponent and
 * AnalyticsApi have the same types that AdsFactory and AnalyticsFactory return.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.admin.di.AdminComponent;
import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.main_feed.di.MainFeedComponent;
import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.news.di.NewsComponent;
import com.valvorix.common.common_bl.posts.di.PostsComponent;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_auth.di.AuthDependencies;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.clubs.club_feed.di.ClubFeedDependencies;
import com.valvorix.features.feature_rate_us.di.RateUsComponent;
import com.example.feature_complaints_core.di.ComplaintsComponent;

/**
 * Builds the ClubFeedDependencies by handing seventeen values to
 * ApplicationModule.provideClubFeedComponent. Each field is the source for one argument. Field
 * names do not always match the type they yield: commonUtilsProvider yields AppComponent,
 * coreAdsProvider yields AdsComponent and adsProvider yields AdsBlApi.
 */
public final class ClubFeedFactory implements dagger.internal.Factory {
    /**
     * Module whose provideClubFeedComponent does the building; this class only gathers its
     * arguments.
     */
    private final ApplicationModule module;
    private final dagger.internal.Provider commonUtilsProvider;
    private final dagger.internal.Provider postsProvider;
    private final dagger.internal.Provider settingsProvider;
    /**
     * Yields a NavigationRouter, the type NavigationProviderFactory produces, not a bare Router.
     */
    private final dagger.internal.Provider navigationProvider;
    private final dagger.internal.Provider matchesProvider;
    private final dagger.internal.Provider newsProvider;
    private final dagger.internal.Provider mainFeedProvider;
    private final dagger.internal.Provider discussionsProvider;
    private final dagger.internal.Provider userProvider;
    private final dagger.internal.Provider coreAdsProvider;
    private final dagger.internal.Provider adsProvider;
    /**
     * Yields AnalyticsApi, the same type AnalyticsFactory returns.
     */
    private final dagger.internal.Provider analyticsProvider;
    private final dagger.internal.Provider complaintsProvider;
    private final dagger.internal.Provider rateUsProvider;
    private final dagger.internal.Provider adminProvider;
    /**
     * Yields AuthDependencies, which is the input of AuthFactory rather than the AuthComponent
     * that AuthFactory returns.
     */
    private final dagger.internal.Provider authProvider;
    /**
     * Last of the seventeen; its SubscriptionsApi is the final argument to
     * provideClubFeedComponent.
     */
    private final dagger.internal.Provider subscriptionsProvider;

    /**
     * Stores the providers without calling any of them, so nothing upstream is built until get().
     * Every parameter has the raw Provider type, so passing two in swapped order compiles. For
     * example, postsProvider and settingsProvider given in each other's place only fail in get(),
     * when one of the casts throws ClassCastException, unless the value also implements the other
     * type.
     */
    public ClubFeedFactory(ApplicationModule applicationModule, dagger.internal.Provider commonUtilsProvider, dagger.internal.Provider postsProvider, dagger.internal.Provider settingsProvider, dagger.internal.Provider navigationProvider, dagger.internal.Provider matchesProvider, dagger.internal.Provider newsProvider, dagger.internal.Provider mainFeedProvider, dagger.internal.Provider discussionsProvider, dagger.internal.Provider userProvider, dagger.internal.Provider coreAdsProvider, dagger.internal.Provider adsProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider complaintsProvider, dagger.internal.Provider rateUsProvider, dagger.internal.Provider adminProvider, dagger.internal.Provider authProvider, dagger.internal.Provider subscriptionsProvider) {
        this.module = applicationModule;
        this.commonUtilsProvider = commonUtilsProvider;
        this.postsProvider = postsProvider;
        this.settingsProvider = settingsProvider;
        this.navigationProvider = navigationProvider;
        this.matchesProvider = matchesProvider;
        this.newsProvider = newsProvider;
        this.mainFeedProvider = mainFeedProvider;
        this.discussionsProvider = discussionsProvider;
        this.userProvider = userProvider;
        this.coreAdsProvider = coreAdsProvider;
        this.adsProvider = adsProvider;
        this.analyticsProvider = analyticsProvider;
        this.complaintsProvider = complaintsProvider;
        this.rateUsProvider = rateUsProvider;
        this.adminProvider = adminProvider;
        this.authProvider = authProvider;
        this.subscriptionsProvider = subscriptionsProvider;
    }

    /**
     * Static equivalent of the constructor, taking the same eighteen arguments with the module
     * first.
     */
    public static ClubFeedFactory create(ApplicationModule applicationModule, dagger.internal.Provider commonUtilsProvider, dagger.internal.Provider postsProvider, dagger.internal.Provider settingsProvider, dagger.internal.Provider navigationProvider, dagger.internal.Provider matchesProvider, dagger.internal.Provider newsProvider, dagger.internal.Provider mainFeedProvider, dagger.internal.Provider discussionsProvider, dagger.internal.Provider userProvider, dagger.internal.Provider coreAdsProvider, dagger.internal.Provider adsProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider complaintsProvider, dagger.internal.Provider rateUsProvider, dagger.internal.Provider adminProvider, dagger.internal.Provider authProvider, dagger.internal.Provider subscriptionsProvider) {
        return new ClubFeedFactory(applicationModule, commonUtilsProvider, postsProvider, settingsProvider, navigationProvider, matchesProvider, newsProvider, mainFeedProvider, discussionsProvider, userProvider, coreAdsProvider, adsProvider, analyticsProvider, complaintsProvider, rateUsProvider, adminProvider, authProvider, subscriptionsProvider);
    }

    /**
     * Works on already-resolved values, so a caller holding all seventeen objects can build the
     * dependencies without providers. applicationModule is the receiver of the call, not an
     * argument passed on.
     */
    public static ClubFeedDependencies provideClubFeed(ApplicationModule applicationModule, AppComponent appComponent, PostsComponent postsComponent, SettingsComponent settingsComponent, NavigationRouter navigationRouter, MatchesComponent matchesComponent, NewsComponent newsComponent, MainFeedComponent mainFeedComponent, DiscussionsBlComponent discussionsBlComponent, UserComponent userComponent, AdsComponent adsComponent, AdsBlApi adsBlApi, AnalyticsApi analyticsApi, ComplaintsComponent complaintsComponent, RateUsComponent rateUsComponent, AdminComponent adminComponent, AuthDependencies authDependencies, SubscriptionsApi subscriptionsApi) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null; a
        // non-null result is then cast to ClubFeedDependencies.
        return (ClubFeedDependencies) dagger.internal.Preconditions.checkNotNullFromProvides(applicationModule.provideClubFeedComponent(appComponent, postsComponent, settingsComponent, navigationRouter, matchesComponent, newsComponent, mainFeedComponent, discussionsBlComponent, userComponent, adsComponent, adsBlApi, analyticsApi, complaintsComponent, rateUsComponent, adminComponent, authDependencies, subscriptionsApi));
    }

    @Override
    public ClubFeedDependencies get() {
        // Java evaluates the arguments left to right, so commonUtilsProvider is asked first and
        // subscriptionsProvider last, and if one throws, the later ones are never called. Every
        // call repeats all seventeen lookups and a new provideClubFeedComponent call, because
        // nothing is cached in this class.
        return provideClubFeed(this.module, (AppComponent) this.commonUtilsProvider.get(), (PostsComponent) this.postsProvider.get(), (SettingsComponent) this.settingsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (MatchesComponent) this.matchesProvider.get(), (NewsComponent) this.newsProvider.get(), (MainFeedComponent) this.mainFeedProvider.get(), (DiscussionsBlComponent) this.discussionsProvider.get(), (UserComponent) this.userProvider.get(), (AdsComponent) this.coreAdsProvider.get(), (AdsBlApi) this.adsProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (ComplaintsComponent) this.complaintsProvider.get(), (RateUsComponent) this.rateUsProvider.get(), (AdminComponent) this.adminProvider.get(), (AuthDependencies) this.authProvider.get(), (SubscriptionsApi) this.subscriptionsProvider.get());
    }
}
