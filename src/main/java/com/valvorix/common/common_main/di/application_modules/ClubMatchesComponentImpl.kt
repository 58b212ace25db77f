/*
 * Binds the club matches feature's dependency interface to components built elsewhere in the app.
 * Every member is a Kotlin property with a custom getter and no backing field, so nothing is held
 * here and each read asks the owning component again. The caller supplies the component instances
 * through the internal constructor, and the feature then reads whichever members it needs, in any
 * order.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.ads.di.AdsBlApi
import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.page.di.PageDependencies
import com.valvorix.common.common_bl.settings.di.SettingsApi
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.table.di.TableApi
import com.valvorix.common.common_bl.teams.di.TeamsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.di.SettingsComponent
import com.valvorix.features.clubs.club_matches.di.ClubMatchesDependencies

/** What the club's matches tab takes from the app: matches, filters, seasons, tables, favourites, banners, hints, sharing and the usual services. */
class ClubMatchesComponentImpl internal constructor(
    private val commonUtilsApi: AppComponent,
    private val analyticsCoreApi: AnalyticsApi,
    private val appNavigator: NavigationRouter,
    private val settingsCoreApi: SettingsComponent,
    private val adsCoreApi: AdsComponent,
    private val pageApi: PageDependencies,
    private val subscriptionsCoreApi: ContentSubscriptionsApi,
    private val matchesApi: MatchesComponent,
    private val tableApi: TableApi,
    private val teamsApi: TeamsApi,
    private val discussionsApi: DiscussionsBlComponent,
    private val userApi: UserComponent,
    private val adsApi: AdsBlApi,
    private val subscriptionsApi: SubscriptionsApi,
    private val settingsApi: SettingsApi,
) : ClubMatchesDependencies {
    /**
     * The ads manager and delegate factory come from the ads core component (AdsComponent), while
     * the header and footer banner interactors below come from adsApi, the business-logic
     * AdsBlApi; keep the two sources apart when rewiring.
     */
    override val adsManager get() = adsCoreApi.adsConfig()
    override val adsDelegateFactory get() = adsCoreApi.adsPresenter()
    override val analyticsTracker get() = analyticsCoreApi.getAnalyticsTracker()
    /**
     * All three table-hint interactors (check, save as shown, never show) are read from
     * settingsApi, the common_bl SettingsApi, not from settingsCoreApi.
     */
    override val checkShouldShowTableHintInteractor get() = settingsApi.checkShouldShowTableHintInteractor
    override val checkShouldShowTopBarSubscriptionButtonInteractor get() = subscriptionsApi.checkShouldShowTopBarSubscriptionButtonInteractor
    override val dateUtils get() = commonUtilsApi.dateUtils
    override val eventMediator get() = commonUtilsApi.eventMediator
    override val getCurrentUserIdInteractor get() = userApi.getCurrentUserIdInteractor
    /**
     * Getting, saving and removing favourite matches info all go through matchesApi, so favourites
     * are read and written through one component.
     */
    override val getFavoriteMatchesInfoInteractor get() = matchesApi.getFavoriteMatchesInfoInteractor
    override val getFooterBannerAdInteractor get() = adsApi.getFooterBannerAdInteractor
    override val getHeaderBannerAdInteractor get() = adsApi.getHeaderBannerAdInteractor
    override val getMatchesInteractor get() = matchesApi.getMatchesInteractor
    override val getTeamFiltersInteractor get() = matchesApi.getTeamFiltersInteractor
    override val getTeamIconInteractor get() = teamsApi.getTeamIconInteractor
    override val getTeamSeasonsAndTournamentsInteractor get() = teamsApi.getTeamSeasonsAndTournamentsInteractor
    /**
     * The team table and the tournament table interactors are both read from tableApi.
     */
    override val getTeamTableInteractor get() = tableApi.getTeamTableInteractor
    override val getTournamentTableInteractor get() = tableApi.getTournamentTableInteractor
    override val getUnreadDiscussionsCountInteractor get() = discussionsApi.getUnreadDiscussionsCountInteractor
    /**
     * Returns the router passed to the constructor rather than asking a component, so every read
     * yields that same instance.
     */
    override val navigationRouter get() = appNavigator
    /**
     * The share link interactor is the only member taken from pageApi.
     */
    override val pageShareLinkInteractor get() = pageApi.pageShareLinkInteractor
    override val removeFavoriteMatchesInfoInteractor get() = matchesApi.removeFavoriteMatchesInfoInteractor
    override val resourceManager get() = commonUtilsApi.resourceManager
    override val saveFavoriteMatchesInfoInteractor get() = matchesApi.saveFavoriteMatchesInfoInteractor
    override val saveTableHintIsShownInteractor get() = settingsApi.saveTableHintIsShownInteractor
    override val screensCounter get() = commonUtilsApi.screensCounter
    override val setNeverShowTableHintInteractor get() = settingsApi.setNeverShowTableHintInteractor
}
