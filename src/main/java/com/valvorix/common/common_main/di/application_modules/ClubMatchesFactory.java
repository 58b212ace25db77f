/*
 * Assembles ClubMatchesComponent2 from fifteen upstream values. The constructor or create stores
 * one raw provider per value, and get() resolves each, casts it to its parameter type and passes
 * them to the static provideClubMatches. That method forwards them in the same order to
 * ApplicationModule.provideClubMatchesComponent and rejects a null result. Ten of the inputs have
 * the same types ClubFeedFactory takes. The others are content subscriptions, page, table, teams
 * and the SettingsApi from the common_bl settings package.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.common.common_bl.ads.di.AdsBlApi;
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent;
import com.valvorix.common.common_bl.matches.di.MatchesComponent;
import com.valvorix.common.common_bl.page.di.PageDependencies;
import com.valvorix.common.common_bl.settings.di.SettingsApi;
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi;
import com.valvorix.common.common_bl.table.di.TableApi;
import com.valvorix.common.common_bl.teams.di.TeamsApi;
import com.valvorix.common.common_bl.user.di.UserComponent;
import com.valvorix.common.common_utils.di.AppComponent;
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi;
import com.valvorix.core.core_ads.di.AdsComponent;
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.core.core_settings.di.SettingsComponent;
import com.valvorix.features.clubs.club_matches.di.ClubMatchesComponent2;

public final class ClubMatchesFactory implements dagger.internal.Factory {
    private final ApplicationModule module;
    /**
     * Yields AppComponent, like the utilsProvider fields of CommentsFactory and ComplaintsFactory.
     */
    private final dagger.internal.Provider utilsProvider;
    private final dagger.internal.Provider navigationProvider;
    private final dagger.internal.Provider analyticsProvider;
    /**
     * Yields the core SettingsComponent, while settingsBlProvider supplies the separate
     * SettingsApi. The two are passed at opposite ends of the argument list, fourth and fifteenth.
     */
    private final dagger.internal.Provider settingsProvider;
    /**
     * Yields AdsComponent, while blAdsProvider yields AdsBlApi; ClubFeedFactory names the same
     * pair coreAdsProvider and adsProvider.
     */
    private final dagger.internal.Provider coreAdsProvider;
    private final dagger.internal.Provider contentSubscriptionsProvider;
    /**
     * Yields PageDependencies, a dependencies type rather than a component or API like most other
     * inputs here.
     */
    private final dagger.internal.Provider pageProvider;
    private final dagger.internal.Provider matchesProvider;
    private final dagger.internal.Provider tableProvider;
    private final dagger.internal.Provider discussionsProvider;
    private final dagger.internal.Provider userProvider;
    private final dagger.internal.Provider blAdsProvider;
    private final dagger.internal.Provider teamsProvider;
    private final dagger.internal.Provider subscriptionsProvider;
    /**
     * Yields SettingsApi, the last argument to provideClubMatchesComponent.
     */
    private final dagger.internal.Provider settingsBlProvider;

    /**
     * Only stores the providers, so nothing upstream is resolved here. Since every parameter is a
     * raw Provider, swapping two, such as settingsProvider and settingsBlProvider, still compiles.
     * The mistake surfaces only as a ClassCastException from a cast in get(), unless the value
     * happens to implement both types.
     */
    public ClubMatchesFactory(ApplicationModule applicationModule, dagger.internal.Provider utilsProvider, dagger.internal.Provider navigationProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider settingsProvider, dagger.internal.Provider coreAdsProvider, dagger.internal.Provider contentSubscriptionsProvider, dagger.internal.Provider pageProvider, dagger.internal.Provider matchesProvider, dagger.internal.Provider tableProvider, dagger.internal.Provider discussionsProvider, dagger.internal.Provider userProvider, dagger.internal.Provider blAdsProvider, dagger.internal.Provider teamsProvider, dagger.internal.Provider subscriptionsProvider, dagger.internal.Provider settingsBlProvider) {
        this.module = applicationModule;
        this.utilsProvider = utilsProvider;
        this.navigationProvider = navigationProvider;
        this.analyticsProvider = analyticsProvider;
        this.settingsProvider = settingsProvider;
        this.coreAdsProvider = coreAdsProvider;
        this.contentSubscriptionsProvider = contentSubscriptionsProvider;
        this.pageProvider = pageProvider;
        this.matchesProvider = matchesProvider;
        this.tableProvider = tableProvider;
        this.discussionsProvider = discussionsProvider;
        this.userProvider = userProvider;
        this.blAdsProvider = blAdsProvider;
        this.teamsProvider = teamsProvider;
        this.subscriptionsProvider = subscriptionsProvider;
        this.settingsBlProvider = settingsBlProvider;
    }

    /**
     * Static equivalent of the constructor, taking the module and the same fifteen providers in
     * the same order.
     */
    public static ClubMatchesFactory create(ApplicationModule applicationModule, dagger.internal.Provider utilsProvider, dagger.internal.Provider navigationProvider, dagger.internal.Provider analyticsProvider, dagger.internal.Provider settingsProvider, dagger.internal.Provider coreAdsProvider, dagger.internal.Provider contentSubscriptionsProvider, dagger.internal.Provider pageProvider, dagger.internal.Provider matchesProvider, dagger.internal.Provider tableProvider, dagger.internal.Provider discussionsProvider, dagger.internal.Provider userProvider, dagger.internal.Provider blAdsProvider, dagger.internal.Provider teamsProvider, dagger.internal.Provider subscriptionsProvider, dagger.internal.Provider settingsBlProvider) {
        return new ClubMatchesFactory(applicationModule, utilsProvider, navigationProvider, analyticsProvider, settingsProvider, coreAdsProvider, contentSubscriptionsProvider, pageProvider, matchesProvider, tableProvider, discussionsProvider, userProvider, blAdsProvider, teamsProvider, subscriptionsProvider, settingsBlProvider);
    }

    /**
     * Can be called without a factory instance when all fifteen values are already at hand; the
     * module is the receiver of provideClubMatchesComponent, not one of its arguments.
     */
    public static ClubMatchesComponent2 provideClubMatches(ApplicationModule applicationModule, AppComponent appComponent, NavigationRouter navigationRouter, AnalyticsApi analyticsApi, SettingsComponent settingsComponent, AdsComponent adsComponent, ContentSubscriptionsApi contentSubscriptionsApi, PageDependencies pageDependencies, MatchesComponent matchesComponent, TableApi tableApi, DiscussionsBlComponent discussionsBlComponent, UserComponent userComponent, AdsBlApi adsBlApi, TeamsApi teamsApi, SubscriptionsApi subscriptionsApi, SettingsApi settingsApi) {
        // A null from the module makes checkNotNullFromProvides throw NullPointerException;
        // otherwise the value is cast to ClubMatchesComponent2.
        return (ClubMatchesComponent2) dagger.internal.Preconditions.checkNotNullFromProvides(applicationModule.provideClubMatchesComponent(appComponent, navigationRouter, analyticsApi, settingsComponent, adsComponent, contentSubscriptionsApi, pageDependencies, matchesComponent, tableApi, discussionsBlComponent, userComponent, adsBlApi, teamsApi, subscriptionsApi, settingsApi));
    }

    @Override
    public ClubMatchesComponent2 get() {
        // Arguments are evaluated left to right, so utilsProvider is asked first and
        // settingsBlProvider last, and a provider that throws stops the later ones from being
        // called. Nothing is cached, so each get() repeats all fifteen lookups and the module
        // call.
        return provideClubMatches(this.module, (AppComponent) this.utilsProvider.get(), (NavigationRouter) this.navigationProvider.get(), (AnalyticsApi) this.analyticsProvider.get(), (SettingsComponent) this.settingsProvider.get(), (AdsComponent) this.coreAdsProvider.get(), (ContentSubscriptionsApi) this.contentSubscriptionsProvider.get(), (PageDependencies) this.pageProvider.get(), (MatchesComponent) this.matchesProvider.get(), (TableApi) this.tableProvider.get(), (DiscussionsBlComponent) this.discussionsProvider.get(), (UserComponent) this.userProvider.get(), (AdsBlApi) this.blAdsProvider.get(), (TeamsApi) this.teamsProvider.get(), (SubscriptionsApi) this.subscriptionsProvider.get(), (SettingsApi) this.settingsBlProvider.get());
    }
}
