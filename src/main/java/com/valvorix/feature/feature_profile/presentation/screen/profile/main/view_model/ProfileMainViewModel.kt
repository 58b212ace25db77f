/*
 * Drives the profile main screen through an Orbit container that holds ProfileMainState and emits
 * ProfileMainSideEffect. When the container is created, it subscribes to a mediator event that
 * makes the view hide a tab. The public methods handle back presses, tab changes and the
 * screen-shown signal. The screen-shown handler picks its analytics call by comparing the profiled
 * id with the stored current user id.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.main.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.screens_counter.ScreensCounter
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.state.ProfileMainSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.main.state.ProfileMainState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.viewmodel.container

internal class ProfileMainViewModel(
    private val userId: String,
    private val appNavigator: NavigationRouter,
    private val analyticsInteractor: ProfileAnalyticsTracker,
    private val userDataLocalSource: UserDataLocalSource,
    private val screensCounter: ScreensCounter,
    private val eventMediator: EventMediator,
) : ContainerHost<ProfileMainState, ProfileMainSideEffect>, ViewModel() {

    /**
     * onCreate hands the initial state to onInitialState, which starts the event subscription.
     */
    override val container = container<ProfileMainState, ProfileMainSideEffect>(
        initialState = ProfileMainState(),
        onCreate = ::onInitialState,
    )

    private fun onInitialState(state: ProfileMainState) {
        collectCommentsEvents()
    }

    private fun collectCommentsEvents() {
        intent {
            // Each event emitted under this key posts RemoveTab(1), asking the view to hide the tab
            // at index 1.
            eventMediator.observe(
                "hide_profile_comments_tab",
            ).collect {
                postSideEffect(ProfileMainSideEffect.RemoveTab(1))
            }
        }
    }

    fun onBackPressed() {
        appNavigator.goBack()
    }

    fun onTabChanged(position: Int) {
        when (position) {
            // Only position 1 is tracked, with the profiled id as userName; every other position
            // does nothing.
            1 -> analyticsInteractor.trackProfileViewed(userId)
        }
    }

    fun profileScreenShown() = intent {
        // If the profiled id equals the stored current user id, the viewer is on their own profile
        // and one event is tracked. Otherwise a search event keyed by the profiled id is tracked.
        // The screen counter is bumped in both cases.
        val isCurrentUser = userId == userDataLocalSource.getUserId()
        if (isCurrentUser) {
            analyticsInteractor.trackDialogDismissed()
        } else {
            analyticsInteractor.trackSearch(userId)
        }
        screensCounter.screenShown()
    }
}
