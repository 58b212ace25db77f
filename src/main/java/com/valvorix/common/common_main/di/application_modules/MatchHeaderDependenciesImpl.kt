/*
 * Wires the match header feature to the app. Each MatchHeaderDependencies getter reaches into one
 * of eight constructor parameters and returns what that parameter exposes, and this class stores
 * nothing of its own. Shared utilities (result handler, event mediator, resources, dates) come
 * from appComponent. The favorite, poll and calendar interactors all come from matchesComponent.
 * Sharing, page links, subscriptions, the calendar data source and the article source each come
 * from their own component. Lookups run on every call, so each component must stay usable for as
 * long as the feature keeps asking.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.matches.domain.CheckMatchFavoriteStatusInteractor
import com.valvorix.common.common_bl.matches.domain.CheckMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.matches.domain.GetMatchPollInteractor
import com.valvorix.common.common_bl.matches.domain.MatchPollVoteUseCase
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveFavoriteMatchesInfoInteractor
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_bl.page.di.PageDependencies
import com.valvorix.common.common_bl.page.domen.PageShareLinkInteractor
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.common_tool.share.ImageShareHandler
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsApi
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_database.di.DatabaseExposedApi
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.di.NetworkComponent
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.features.match.feature_match_header.di.MatchHeaderDependencies

class MatchHeaderDependenciesImpl internal constructor(
    private val appComponent: AppComponent,
    private val navigationRouter: NavigationRouter,
    private val networkComponent: NetworkComponent,
    private val pageDependencies: PageDependencies,
    private val contentSubscriptionsApi: ContentSubscriptionsApi,
    private val matchesComponent: MatchesComponent,
    private val databaseExposedApi: DatabaseExposedApi,
    private val commonToolApi: CommonToolApi,
) : MatchHeaderDependencies {
    override fun getResultHandler(): ResultHandler = appComponent.resultHandler

    override fun getEventMediator(): EventMediator = appComponent.eventMediator

    override fun getResourceManager(): ResourceManager = appComponent.resourceManager

    override fun getNavigation(): NavigationRouter = navigationRouter

    override fun getDateFormatter(): DateUtils = appComponent.dateUtils

    /**
     * Returns the interactor that saves favorite match info. It pairs with the remove interactor
     * from getMatchesRepository and the status check from getMatchesInteractor, and all three are
     * drawn from matchesComponent.
     */
    override fun getMatchesUseCase(): SaveFavoriteMatchesInfoInteractor = matchesComponent.saveFavoriteMatchesInfoInteractor

    /**
     * Both poll pieces come from matchesComponent: this getter gives the interactor that fetches a
     * match poll, and getMatchesStore gives the vote use case.
     */
    override fun getMatchesGateway(): GetMatchPollInteractor = matchesComponent.getMatchPollInteractor

    override fun getMatchesStore(): MatchPollVoteUseCase = matchesComponent.matchPollVoteUseCase

    override fun getMatchesRepository(): RemoveFavoriteMatchesInfoInteractor = matchesComponent.removeFavoriteMatchesInfoInteractor

    /**
     * Calls provideArticleSource on networkComponent every time this getter runs, rather than
     * keeping the first result.
     */
    override fun getNetworkSource(): ArticleSource = networkComponent.provideArticleSource()

    /**
     * Device calendar storage is read straight from the database API. The interactors that check
     * and save calendar entries, in getMatchLookup and getMatchMapperSource, come from
     * matchesComponent instead.
     */
    override fun getDatabase(): DeviceCalendarDataSource = databaseExposedApi.storage

    override fun getMatchesInteractor(): CheckMatchFavoriteStatusInteractor = matchesComponent.checkMatchFavoriteStatusInteractor

    override fun getMatchLookup(): CheckMatchSavedToDeviceCalendarInteractor = matchesComponent.checkMatchSavedToDeviceCalendarInteractor

    override fun getMatchMapperSource(): SaveMatchSavedToDeviceCalendarInteractor =
        matchesComponent.saveMatchSavedToDeviceCalendarInteractor

    override fun getPageInteractor(): PageShareLinkInteractor = pageDependencies.pageShareLinkInteractor

    override fun getSubscriptionInteractor(): ContentSubscriptionManager = contentSubscriptionsApi.interactor

    /**
     * There are two share paths from commonToolApi: shareManager for screen-widget image sharing
     * here, and imageShareLauncher for plain image sharing in getShareHelper.
     */
    override fun getShareFormatter(): ScreenWidgetsImageShareHandler = commonToolApi.shareManager

    override fun getShareHelper(): ImageShareHandler = commonToolApi.imageShareLauncher
}
