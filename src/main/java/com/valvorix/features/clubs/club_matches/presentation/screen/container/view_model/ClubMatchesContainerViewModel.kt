package com.valvorix.features.clubs.club_matches.presentation.screen.container.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.teams.domain.GetTeamIconInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.features.clubs.club_matches.domain.analytics.ClubMatchesAnalytics
import com.valvorix.features.clubs.club_matches.presentation.screen.container.ClubMatchesContainerAction
import com.valvorix.features.clubs.club_matches.presentation.screen.container.state.ContainerState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The club matches tab's frame: the club's logo on the club button, the premium button, the bell
 * and search. The two tabs (club matches, match center) have their own view models.
 */
class ClubMatchesContainerViewModel(
    private val objectId: String,
    private val appNavigator: NavigationRouter,
    private val currentUserIdInteractor: GetCurrentUserIdInteractor,
    private val getTeamIconInteractor: GetTeamIconInteractor,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor,
    private val clubMatchesAnalytics: ClubMatchesAnalytics,
    private val eventMediator: EventMediator,
) : ViewModel(), ContainerHost<ContainerState, ClubMatchesContainerAction> {

    override val container = container<ContainerState, ClubMatchesContainerAction>(
        initialState = ContainerState(),
        onCreate = {
            loadClubLogo()
            checkShouldShowPremium()
            collectSubTabEvents()
        },
    )

    // The bottom bar's long-press menu picks the tab: club matches (before its mode) or the match center.
    private fun collectSubTabEvents() {
        intent { eventMediator.observe("show_club_matches_sub_tab").collect { postSideEffect(ClubMatchesContainerAction.ShowClubMatchesTab.INSTANCE) } }
        intent { eventMediator.observe("show_match_center_sub_tab").collect { postSideEffect(ClubMatchesContainerAction.ShowMatchCenterTab.INSTANCE) } }
    }

    // A missing icon keeps the empty logo, so the button keeps its image.
    private fun loadClubLogo() = intent {
        getTeamIconInteractor.execute(objectId).onSuccessSuspend { icon ->
            reduce { state.copy(clubLogo = icon.orEmpty()) }
        }
    }

    private fun checkShouldShowPremium() = intent {
        checkShouldShowTopBarSubscriptionButtonInteractor.execute().onSuccessSuspend { show ->
            reduce { state.copy(showPremium = show) }
        }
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

    fun onPremiumClick() = intent {
        clubMatchesAnalytics.trackPremiumClick()
        appNavigator.showHeaderSubscriptionScreen()
    }
}
