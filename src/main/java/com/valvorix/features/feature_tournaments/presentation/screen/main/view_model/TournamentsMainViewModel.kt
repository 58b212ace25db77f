/*
 * Orbit MVI view model for the tournaments main screen, holding a TournamentsMainState with no
 * side effects. When the container is created it checks whether the premium button should be
 * shown. The user icon is loaded only after the view calls onViewCreated. Both lookups write state
 * only inside their onSuccessSuspend blocks, so a failed lookup leaves the defaults from
 * TournamentsMainState() in place. The remaining public methods are click handlers that forward to
 * the navigation router.
 */
package com.valvorix.features.feature_tournaments.presentation.screen.main.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserInfoInteractor
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.features.feature_tournaments.domain.TournamentsAnalyticsTracker
import com.valvorix.features.feature_tournaments.presentation.screen.main.state.TournamentsMainState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

class TournamentsMainViewModel(
    private val navigator: NavigationRouter,
    private val userDataLocalSource: UserDataLocalSource,
    private val getCurrentUserInfoInteractor: GetCurrentUserInfoInteractor,
    private val tournamentsAnalyticsTracker: TournamentsAnalyticsTracker,
    private val checkShouldShowTopBarSubscriptionButtonInteractor: CheckShouldShowTopBarSubscriptionButtonInteractor,
) : ContainerHost<TournamentsMainState, Nothing>, ViewModel() {

    /**
     * onCreate runs the premium-button check once, when Orbit creates the container, before any
     * view callback arrives.
     */
    override val container = container<TournamentsMainState, Nothing>(
        initialState = TournamentsMainState(),
        onCreate = {
            checkShouldShowPremiumButton()
        },
    )

    private fun checkShouldShowPremiumButton() = intent {
        checkShouldShowTopBarSubscriptionButtonInteractor.execute().onSuccessSuspend {
            reduce {
                // The interactor's boolean result replaces the flag directly.
                state.copy(showPremiumButton = it)
            }
        }
    }

    private fun loadCurrentUserInfo() = intent {
        getCurrentUserInfoInteractor.execute().onSuccessSuspend {
            reduce {
                // Only the image from the user info is kept in state.
                state.copy(userIcon = it.image)
            }
        }
    }

    fun goBack() = intent { navigator.goBack() }

    /**
     * Analytics is recorded before navigation, so the click is tracked even when the subscription
     * screen opens.
     */
    fun onPremiumBtnClick() = intent {
        tournamentsAnalyticsTracker.trackPremiumClick()
        navigator.showSubscriptionScreen()
    }

    fun onSearchClick() = intent { navigator.showSearchScreen() }

    /**
     * This launches a separate intent that loads the user info, so it runs each time the view
     * reports creation.
     */
    fun onViewCreated() = intent { loadCurrentUserInfo() }

    fun openProfile() = intent {
        val userId = userDataLocalSource.getUserId()
        navigator.showProfileScreen(profileId = userId)
    }

    fun openProfileNotifications() = intent {
        // An empty stored user id is treated as signed out.
        val userId = userDataLocalSource.getUserId()
        // No signed-in user: go to the login screen instead
        if (userId.isEmpty()) {
            navigator.showLoginScreen()
        } else {
            navigator.showNotificationsScreen()
        }
    }
}
