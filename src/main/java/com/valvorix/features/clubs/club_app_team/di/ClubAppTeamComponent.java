/*
 * Lists the objects the club team feature needs from outside: the subscription-button check, the
 * event mediator, the analytics tracker, the navigation router, the screens counter, the current
 * user id interactor and the unread discussions count interactor. DaggerClubAppTeamComponent's
 * providers call these getters on demand. A getter that returns null makes the matching provider
 * throw when it is used.
 */
package com.valvorix.features.clubs.club_app_team.di;

import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor;
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor;
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor;
import com.valvorix.common.common_utils.event_mediator.EventMediator;
import com.valvorix.common.common_utils.screens_counter.ScreensCounter;
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker;
import com.valvorix.core.core_navigation_api.NavigationRouter;
import com.valvorix.module_injector.ModuleInjector;

public interface ClubAppTeamComponent extends ModuleInjector {

    CheckShouldShowTopBarSubscriptionButtonInteractor getSubscriptionsInteractor();

    EventMediator getEventMediator();

    AnalyticsTracker getAnalyticsInteractor();

    NavigationRouter getNavigator();

    ScreensCounter getScreensCounter();

    GetCurrentUserIdInteractor getUserInteractor();

    GetUnreadDiscussionsCountInteractor getDiscussionsInteractor();
}
