/*
 * Gives the match main screen its collaborators by forwarding each MatchMainComponentDependencies
 * getter to one of the objects handed to the internal constructor, and nothing is cached here.
 * App-wide helpers (event mediator, resources, screen counter) come from appComponent. The user id
 * and user info come from userComponent, the short match info from matchesComponent, and the
 * unread discussions count from discussionsBlComponent. The widget image sharer comes from
 * commonToolApi, and the router is returned exactly as passed in.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.matches.di.MatchesComponent
import com.valvorix.common.common_bl.matches.domain.GetMatchShortInfoInteractor
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.common_tool.di.CommonToolApi
import com.valvorix.common_tool.share.ScreenWidgetsImageShareHandler
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.match.feature_match_main.di.MatchMainComponentDependencies

class MatchMainDependencies internal constructor(
    private val navigationRouter: NavigationRouter,
    private val appComponent: AppComponent,
    private val userComponent: UserComponent,
    private val discussionsBlComponent: DiscussionsBlComponent,
    private val matchesComponent: MatchesComponent,
    private val commonToolApi: CommonToolApi,
) : MatchMainComponentDependencies {
    override fun getEventMediator(): EventMediator = appComponent.eventMediator

    override fun getResourceManager(): ResourceManager = appComponent.resourceManager

    override fun getNavigator(): NavigationRouter = navigationRouter

    /**
     * Both user getters read from userComponent: this one returns the current user id interactor,
     * and getUserSessionRepository returns the current user info interactor.
     */
    override fun getUserRepository(): GetCurrentUserIdInteractor = userComponent.getCurrentUserIdInteractor

    override fun getUserSessionRepository(): GetCurrentUserInfoInteractor = userComponent.getCurrentUserInfoInteractor

    override fun getScreensCounter(): ScreensCounter = appComponent.screensCounter

    override fun getMatchesRepository(): GetMatchShortInfoInteractor = matchesComponent.getMatchShortInfoInteractor

    override fun getDiscussionsRepository(): GetUnreadDiscussionsCountInteractor =
        discussionsBlComponent.getUnreadDiscussionsCountInteractor

    /**
     * Returns the same commonToolApi.shareManager property that the match header feature reads for
     * its widget sharing.
     */
    override fun getShareTool(): ScreenWidgetsImageShareHandler = commonToolApi.shareManager
}
