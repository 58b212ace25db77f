/*
 * Holds the club team screen's top-level state in an Orbit container that has no side effects.
 * onCreate starts two intents: a subscription that turns the shared unread-discussions count into
 * the bell flag, and a one-off check for the premium button. screenShown refreshes that count by
 * sending it through the event mediator under the key the subscription observes, so the bell is
 * updated along the same path. The remaining intents either change the selected tab or navigate.
 */
package com.valvorix.features.clubs.club_app_team.presentation.screen.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_app_team.domain.ClubAppTeamAction
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamScreenState
import com.valvorix.features.clubs.club_app_team.presentation.screen.ClubAppTeamTabType
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The club team screen's frame: the selected tab (line-up, transfers), the unread-discussions bell
 * and the top bar's premium button. The tab pages have their own view models.
 */
internal class ClubAppTeamViewModel(
    private val currentUserIdInteractor: GetCurrentUserIdInteractor,
    private val unreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val shouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor,
    private val clubAppTeamAnalyticsTracker: ClubAppTeamAction,
    private val eventMediator: EventMediator,
    private val appNavigator: NavigationRouter,
    private val screensCounter: ScreensCounter,
) : ViewModel(), ContainerHost<ClubAppTeamScreenState, Nothing> {

    override val container = container<ClubAppTeamScreenState, Nothing>(
        initialState = ClubAppTeamScreenState(),
        onCreate = {
            subscribeToUnreadDiscussions()
            checkShouldShowPremiumButton()
        },
    )

    private fun subscribeToUnreadDiscussions() = intent {
        // The collect does not return while the observed stream keeps emitting, so this intent
        // stays active. Any count above zero lights the bell, and zero or less clears it.
        eventMediator.observe<Int>("unread_discussions").collect { count ->
            reduce { state.copy(unreadDiscussions = count > 0) }
        }
    }

    private fun checkShouldShowPremiumButton() = intent {
        shouldShowTopBarSubscriptionButtonInteractor.execute().onSuccessSuspend { show ->
            reduce { state.copy(showPremiumButton = show) }
        }
    }

    /** On every resume: the screens count and a fresh unread count for the bell. */
    fun screenShown() = intent {
        screensCounter.screenShown(true)
        unreadDiscussionsCountInteractor.execute().onSuccessSuspend { count ->
            eventMediator.send("unread_discussions", count)
        }
    }

    fun onTabSelected(tab: ClubAppTeamTabType) = intent {
        // Reduces only on a real change, so selecting the tab that is already selected leaves the
        // state untouched.
        if (state.selectedTab != tab) reduce { state.copy(selectedTab = tab) }
    }

    fun onPremiumBtnClick() = intent {
        // refresh() is the action provided by ClubAppTeamInteractorModule; it records the premium
        // tap before the subscription screen opens.
        clubAppTeamAnalyticsTracker.refresh()
        appNavigator.showHeaderSubscriptionScreen()
    }

    /** Notifications need a signed-in user: without one the sign-in screen opens instead. */
    fun onNotificationsClick() = intent {
        currentUserIdInteractor.execute().onSuccessSuspend { userId ->
            if (userId.isEmpty()) appNavigator.showProfileSignInScreen() else appNavigator.showNotificationsScreen()
        }
    }

    fun onSearchClick() = intent {
        appNavigator.showSearchScreen()
    }
}
