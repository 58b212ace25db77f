/*
 * Adapts six constructor arguments to the club team tab's dependency interface; each getter
 * forwards to one of them on every call and stores nothing.
 */
package com.valvorix.common.common_main.di.application_modules

import com.valvorix.common.common_bl.discussions.di.DiscussionsBlComponent
import com.valvorix.common.common_bl.subscriptions.di.SubscriptionsApi
import com.valvorix.common.common_bl.user.di.UserComponent
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.analytics.core_analytics_impl.di.AnalyticsApi
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_app_team.di.ClubAppTeamComponent

/** What the club's team tab takes from the app: the top-bar subscription check, events, analytics, navigation, the screens counter, the user and unread discussions. */
class ClubAppTeamComponentImpl internal constructor(
    private val analyticsCoreApi: AnalyticsApi,
    private val appNavigator: NavigationRouter,
    private val commonUtilsApi: AppComponent,
    private val discussionsApi: DiscussionsBlComponent,
    private val userApi: UserComponent,
    private val subscriptionsApi: SubscriptionsApi,
) : ClubAppTeamComponent {
    /**
     * The subscription check is the top-bar button interactor of the subscriptions component.
     */
    override fun getSubscriptionsInteractor() = subscriptionsApi.checkShouldShowTopBarSubscriptionButtonInteractor
    override fun getEventMediator() = commonUtilsApi.eventMediator
    /**
     * Analytics here is the shared tracker from getAnalyticsTracker().
     */
    override fun getAnalyticsInteractor() = analyticsCoreApi.getAnalyticsTracker()
    override fun getNavigator() = appNavigator
    /**
     * Events and the screens counter come from the one app component.
     */
    override fun getScreensCounter() = commonUtilsApi.screensCounter
    /**
     * The user getter gives only the current-user-id interactor, not the full user info.
     */
    override fun getUserInteractor() = userApi.getCurrentUserIdInteractor
    override fun getDiscussionsInteractor() = discussionsApi.getUnreadDiscussionsCountInteractor
}
