package com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.matches.feature_match_center.domain.interactor.all.analytics.AnalyticsInteractor
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.MatchCenterEvent
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterMainState
import com.valvorix.features.matches.feature_match_center.presentation.screen.main.match_center.state.MatchCenterStateReducer
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The match center's host screen: its top bar (user icon, discussions mark, premium button), the
 * live mark on the live tab and the date handed to the all-matches page.
 */
internal class MatchCenterMainViewModel(
    selectedDateMs: Long,
    private val appNavigator: NavigationRouter,
    private val eventMediator: EventMediator,
    private val userDataLocalSource: UserDataLocalSource,
    private val getUnreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val matchCenterMainScreenReducer: MatchCenterStateReducer,
    private val matchCenterAnalyticsInteractor: AnalyticsInteractor,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor,
) : ViewModel(), ContainerHost<MatchCenterMainState, MatchCenterEvent> {

    override val container = container<MatchCenterMainState, MatchCenterEvent>(
        initialState = MatchCenterMainState(selectedDateMs = selectedDateMs),
        onCreate = {
            checkShouldShowPremiumButton()
            subscribeOnLiveMatchesCount()
        }
    )

    private fun checkShouldShowPremiumButton() = intent {
        checkShouldShowTopBarSubscriptionButtonInteractor.execute().onSuccessSuspend {
            reduce { matchCenterMainScreenReducer.withPremiumButton(state, it) }
        }
    }

    /** The live page publishes its number of live matches; the live tab is marked while it is above 0. */
    private fun subscribeOnLiveMatchesCount() = intent {
        eventMediator.observe("update_live_matches_count").collect { event ->
            reduce { matchCenterMainScreenReducer.withLiveIndicator(state, event.value as? Int ?: 0) }
        }
    }

    /** The user icon and the unread discussions mark are read again each time the screen shows. */
    fun onResume() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend {
            postSideEffect(MatchCenterEvent.ShowUserIcon(it.image))
        }
        getUnreadDiscussionsCountInteractor.execute().onSuccessSuspend {
            postSideEffect(MatchCenterEvent.UserDiscussions(it > 0))
        }
    }

    fun onScreenCreated() = intent {
        matchCenterAnalyticsInteractor.trackAllScreenView()
    }

    /** A date picked outside the all-matches page (a deep link, a match notification) is handed to it. */
    fun selectDate(time: Long) = intent {
        reduce { state.copy(selectedDateMs = time) }
        eventMediator.publish(BooleanEvent(DATE_SELECTED_EVENT, time))
    }

    fun onBackPressed() = intent { appNavigator.goBack() }

    fun onSearchClick() = intent { appNavigator.showSearchScreen() }

    fun onPremiumClick() = intent {
        matchCenterAnalyticsInteractor.trackPremiumClick()
        appNavigator.showSubscriptionScreen()
    }

    fun onProfileClick() = intent {
        appNavigator.showProfileScreen(profileId = userDataLocalSource.getUserId())
    }

    /** Without a signed-in user the notifications lead to the login screen. */
    fun onNotificationClick() = intent {
        if (userDataLocalSource.getUserId().isEmpty()) {
            appNavigator.showLoginScreen()
        } else {
            appNavigator.showNotificationsScreen()
        }
    }

    companion object {
        const val DATE_SELECTED_EVENT = "match_center_date_selected"
    }
}
