/*
 * Declares, as read-only properties, every object the club matches feature takes from outside.
 * These cover ads, analytics, date and resource helpers, the event mediator, navigation and the
 * screens counter. They also cover interactors for matches, filters, favorites, tables, table
 * hints, team data, sharing, the user id, unread discussions and the subscription button.
 * DaggerClubMatchesComponent reads them only inside lazy fields, Provider lambdas and inject(). So
 * any property added here must also be supplied by whoever implements this interface.
 */
package com.valvorix.features.clubs.club_matches.di

import com.valvorix.common.common_bl.ads.domain.GetFooterBannerAdInteractor
import com.valvorix.common.common_bl.ads.domain.GetHeaderBannerAdInteractor
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.domain.GetFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_bl.settings.domain.CheckShouldShowTableHintInteractor
import com.valvorix.common.common_bl.settings.domain.SaveTableHintIsShownInteractor
import com.valvorix.common.common_bl.settings.domain.SetNeverShowTableHintInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.table.domen.team.GetTeamTableInteractor
import com.valvorix.common.common_bl.table.domen.tournament.GetTournamentTableInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamIconInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamSeasonsAndTournamentsInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.presentation.AdsDelegateFactory
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.module_injector.ModuleInjector

/**
 * What the host hands to the club matches tab (list, results, table, share, bell).
 */
interface ClubMatchesDependencies : ModuleInjector {
    /**
     * Passed to the list view model factory through a Provider.
     */
    val adsManager: AdsManager
    /**
     * Handed to ClubMatchesFragment wrapped in dagger.Lazy, not to any view model factory.
     */
    val adsDelegateFactory: AdsDelegateFactory
    /**
     * Not handed to a view model as is: the component wraps it once through
     * provideClubMatchesAnalytics, and both factories share that wrapper.
     */
    val analyticsTracker: AnalyticsTracker
    val checkShouldShowTableHintInteractor: CheckShouldShowTableHintInteractor
    /**
     * Only the container view model factory receives this interactor.
     */
    val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor
    /**
     * Used only by the component's lazy mappers and filter state reducer, never passed to a view
     * model directly.
     */
    val dateUtils: DateUtils
    /**
     * Given to both the list and the container view model factories.
     */
    val eventMediator: EventMediator
    /**
     * Also given to both factories.
     */
    val getCurrentUserIdInteractor: GetCurrentUserIdInteractor
    val getFavoriteMatchesInfoInteractor: GetFavoriteMatchesInfoInteractor
    val getFooterBannerAdInteractor: GetFooterBannerAdInteractor
    val getHeaderBannerAdInteractor: GetHeaderBannerAdInteractor
    val getMatchesInteractor: GetMatchesInteractor
    val getTeamFiltersInteractor: GetTeamFiltersInteractor
    /**
     * Only the container view model factory receives this one.
     */
    val getTeamIconInteractor: GetTeamIconInteractor
    val getTeamSeasonsAndTournamentsInteractor: GetTeamSeasonsAndTournamentsInteractor
    val getTeamTableInteractor: GetTeamTableInteractor
    val getTournamentTableInteractor: GetTournamentTableInteractor
    /**
     * Only the list view model factory receives this; the container factory does not.
     */
    val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor
    /**
     * Reaches both factories, under the name appNavigator.
     */
    val navigationRouter: NavigationRouter
    val pageShareLinkInteractor: PageShareLinkInteractor
    val removeFavoriteMatchesInfoInteractor: RemoveFavoriteMatchesInfoInteractor
    /**
     * Used only inside the component's mappers.
     */
    val resourceManager: ResourceManager
    val saveFavoriteMatchesInfoInteractor: SaveFavoriteMatchesInfoInteractor
    val saveTableHintIsShownInteractor: SaveTableHintIsShownInteractor
    val screensCounter: ScreensCounter
    val setNeverShowTableHintInteractor: SetNeverShowTableHintInteractor
}
