/*
 * Creating the container starts two intents. One is a one-shot load that moves the state from
 * loading to user or error through UserInfoState. The other is a long-lived collector of
 * profile-update events that swaps in the edited user when the id matches. Both write the same
 * ProfileInfoHeaderState, so whichever reduces last is what shows. The remaining methods log an
 * analytics event and, for some buttons, open a screen through NavigationRouter.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.view_model

import androidx.lifecycle.ViewModel
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.ui.profile_update_notificator.ProfileUpdateNotificator
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.user.GetUserByNameInteractor
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.state.ProfileInfoHeaderState
import com.valvorix.feature.feature_profile.presentation.screen.profile.info_header.state.UserInfoState
import kotlinx.coroutines.withContext
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The profile header: loads the user once, follows the user's own profile edits, and hands the
 * header's buttons to navigation and analytics.
 */
internal class ProfileInfoHeaderViewModel(
    private val userId: String,
    private val getUserInteractor: GetUserByNameInteractor,
    private val stateReducer: UserInfoState,
    private val analyticsInteractor: ProfileAnalyticsTracker,
    private val profileUpdateNotificator: ProfileUpdateNotificator,
    private val dispatcherProvider: CoroutineDispatchers,
    private val navigator: NavigationRouter,
) : ViewModel(),
    ContainerHost<ProfileInfoHeaderState, Nothing> {

    override val container: Container<ProfileInfoHeaderState, Nothing> =
        container(ProfileInfoHeaderState()) {
            // Both calls only launch intents, so the load and the update subscription run
            // alongside each other.
            loadUser()
            subscribeToProfileUpdates()
        }

    private fun loadUser() {
        intent {
            reduce { stateReducer.setLoading(state) }
            // The fetch runs on the io dispatcher. withContext returns to the intent's context
            // before the success or error reduce.
            withContext(dispatcherProvider.io) { getUserInteractor.execute(userId) }
                .onSuccessSuspend { user -> reduce { stateReducer.onUserLoaded(state, user) } }
                .onErrorSuspend { error -> reduce { stateReducer.onError(state, error) } }
        }
    }

    private fun subscribeToProfileUpdates() {
        // registerIdling = false keeps this never-ending collection from counting as pending work
        // for Orbit's idling registration.
        intent(registerIdling = false) {
            profileUpdateNotificator.observeProfileUpdates()
                .collect { event ->
                    // Only an edit of this header's user replaces what it shows.
                    if (event.user.id == userId) reduce { stateReducer.onUserLoaded(state, event.user) }
                }
        }
    }

    fun onEdit() {
        analyticsInteractor.trackEditClicked()
        // Opens the edit screen with the same userId the header loaded, empty when the fragment
        // arguments lacked it.
        navigator.showProfileEditScreen(userId)
    }

    fun onCreatePost() {
        analyticsInteractor.trackButtonClicked("create_post")
        navigator.showPostEditorScreen()
    }

    /**
     * Only logs the click. Nothing else happens in this view model.
     */
    fun onCopyLink() {
        analyticsInteractor.trackButtonClicked("copy_link")
    }

    fun onShare() {
        analyticsInteractor.trackShareClicked()
    }

    /**
     * Same event as onPremiumBanner, but this opens the subscription screen, while the banner
     * opens the header subscription screen.
     */
    fun onPremiumClick() {
        analyticsInteractor.trackSubscribeClicked()
        navigator.showSubscriptionScreen()
    }

    fun onPremiumBanner() {
        analyticsInteractor.trackSubscribeClicked()
        navigator.showHeaderSubscriptionScreen()
    }
}
