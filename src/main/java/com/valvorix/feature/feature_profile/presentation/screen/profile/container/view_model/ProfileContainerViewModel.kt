/*
 * Runs the profile tab's container on an Orbit container. On creation it starts collecting sign-in
 * status notifications, and each one recomputes the header flags and reopens the root child screen
 * through the tab's inner navigation. onViewReady does the same once from a direct auth check,
 * guarded by the view's hasNestedFragment and the alreadyAddedRootScreen flag, and then reads
 * whether the premium button shows. Header actions log an analytics event before calling the app
 * router. The report result and the unread-count check reach the view as side effects.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container.view_model

import androidx.lifecycle.ViewModel
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.NavigatorHolder
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.auth.notification.AuthNotificationController
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.core.core_auth.domain.interactor.auth.AuthInteractor
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.state.ProfileContainerEffect
import com.valvorix.feature.feature_profile.presentation.screen.profile.container.state.ProfileContainerState
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * The profile tab's container: picks the root child screen (the profile when signed in or when
 * another user's id is given, else sign-in), keeps the header icons in step with the sign-in
 * status and sends the header's actions on. An empty userId means the current user's own profile.
 */
class ProfileContainerViewModel(
    private val userId: String,
    private val authorizedStatusInteractor: AuthNotificationController,
    private val unreadDiscussionsCountInteractor: GetUnreadDiscussionsCountInteractor,
    private val authInteractor: AuthInteractor,
    private val userDataLocalSource: UserDataLocalSource,
    private val dispatchersProvider: CoroutineDispatchers,
    private val profileTabNavigation: NavigationInnerApi,
    private val analyticsInteractor: ProfileAnalyticsTracker,
    private val eventMediator: EventMediator,
    private val complaintsInteractor: ComplaintsInteractor,
    private val checkShouldShowTopBarSubscriptionButton: CheckShouldShowTopBarSubscriptionButtonInteractor,
    private val navigatorHolder: NavigatorHolder,
    private val appNavigator: NavigationRouter,
) : ContainerHost<ProfileContainerState, ProfileContainerEffect>, ViewModel() {

    /**
     * The initial state carries userId, and the status collector is started from onCreate, so it
     * belongs to the container rather than to any one view instance.
     */
    override val container = container<ProfileContainerState, ProfileContainerEffect>(
        initialState = ProfileContainerState(userId = userId),
        onCreate = { collectAuthorizedStatus() },
    )

    /**
     * Pairs with removeNavigator: the view sets its navigator when it becomes active and removes
     * it when it goes away, so the holder does not keep a navigator of a view that is gone.
     */
    fun setNavigator(navigator: Navigator) = navigatorHolder.setNavigator(navigator)

    fun removeNavigator() = navigatorHolder.removeNavigator()

    /** The root screen is added once, and only into an empty container. */
    fun onViewReady(hasNestedFragment: Boolean) = intent {
        // Auth is read directly here instead of waiting for the first status notification, so the
        // header flags are right before the root screen is chosen.
        val authorized = authInteractor.isAuthorized()
        applyAuthorized(authorized)
        // hasNestedFragment is true when the view already holds a child, for example after
        // recreation, so adding again would stack a second root. alreadyAddedRootScreen stops
        // repeat calls on the same view model.
        if (!hasNestedFragment && !state.alreadyAddedRootScreen) {
            openRootScreen(authorized)
            // Only this path checks or sets the flag. collectAuthorizedStatus reopens the root on
            // every status change regardless.
            reduce { state.copy(alreadyAddedRootScreen = true) }
        }
        val showPremium = checkShouldShowTopBarSubscriptionButton.execute()
        // Only a success carrying true shows the button. An error result gives null, and null ==
        // true is false, so the button is hidden.
        reduce { state.copy(showPremiumButton = (showPremium as? Result2.Success)?.data == true) }
    }

    /** The bell shows the unread variant while the signed-in user has unread discussions. */
    fun loadUnreadDiscussionsCount() = intent {
        // Signed-out users get no effect, so the bell keeps whatever variant it last had.
        if (!authInteractor.isAuthorized()) return@intent
        val count = unreadDiscussionsCountInteractor.execute()
        if (count is Result2.Success) {
            // A count of 3 posts true and 0 posts false. A failed fetch posts nothing.
            postSideEffect(ProfileContainerEffect.ShowBooleanState(count.data > 0))
        }
    }

    /** An email-verification screen left on top is replaced by sign-in when no one is signed in. */
    fun resetIfEmailVerification() = intent {
        if (!authInteractor.isAuthorized()) {
            profileTabNavigation.openSignIn(showTopBar = false)
        }
    }

    /**
     * Each header handler below tracks its analytics event first and then navigates through the
     * app-level router, not the tab's inner navigation.
     */
    fun navigateBack() {
        analyticsInteractor.trackBackClicked()
        appNavigator.goBack()
    }

    fun navigateToNotifications() {
        analyticsInteractor.trackNotificationsOpened()
        appNavigator.showNotificationsScreen()
    }

    fun navigateToSettings() {
        analyticsInteractor.trackSettingsOpened()
        appNavigator.showSettingsScreen()
    }

    /** The paywall itself decides what an unpaid user sees. */
    fun onPremiumBtnClick() {
        analyticsInteractor.trackSubscribeClicked()
        appNavigator.showHeaderSubscriptionScreen()
    }

    /**
     * Only logs the click. The complaint itself is sent later by report(reason).
     */
    fun onReportOptionClick() {
        analyticsInteractor.trackReportClicked()
    }

    /** Reports the viewed user; the snackbar tells the complaint's status, or the default text on failure. */
    fun report(reason: String) = intent {
        // The complaint targets this container's userId as BLOG content. The report icon is only
        // shown when signed in and viewing someone else.
        val result = complaintsInteractor.makeComplaint(
            contentId = userId,
            contentType = ContentType.BLOG,
            message = reason,
        )
        postSideEffect(
            if (result is Result2.Success) ProfileContainerEffect.ShowReportSuccessful(result.data) else ProfileContainerEffect.Idle,
        )
    }

    /** Logout publishes the signed-out status, which turns the container back to sign-in. */
    fun logout() = intent {
        analyticsInteractor.trackLogout()
        authInteractor.logout()
    }

    /**
     * collect does not return while the notification flow is live, so this intent keeps running
     * for the container's life. Each emission applies the flags and then opens the root screen
     * unconditionally.
     */
    private fun collectAuthorizedStatus() = intent {
        authorizedStatusInteractor.observeNotifications().collect { authorized ->
            applyAuthorized(authorized)
            openRootScreen(authorized)
        }
    }

    private suspend fun SimpleSyntax<ProfileContainerState, ProfileContainerEffect>.applyAuthorized(
        authorized: Boolean,
    ) {
        // It is your own profile when no id was given or the id equals the stored current user id.
        // This is re-read on every call, so a change of signed-in user is picked up.
        val selfProfile = userId.isEmpty() || userId == userDataLocalSource.getUserId()
        // Worked cases: signed in on another user's profile shows only report. Signed in on your
        // own shows logout, notifications and settings. Signed out on your own shows only
        // settings. Signed out on another user's shows none.
        reduce {
            state.copy(
                authorized = authorized,
                selfProfile = selfProfile,
                logoutIcon = authorized && selfProfile,
                notificationsTab = authorized && selfProfile,
                settingsIcon = selfProfile,
                reportIcon = authorized && !selfProfile,
            )
        }
    }

    private suspend fun openRootScreen(authorized: Boolean) {
        when {
            // A given userId always opens that profile, whatever the sign-in status. Without one,
            // a signed-in user gets their own stored id and a signed-out user gets sign-in without
            // the top bar.
            userId.isNotEmpty() -> profileTabNavigation.openProfile(userId)
            authorized -> profileTabNavigation.openProfile(userDataLocalSource.getUserId())
            else -> profileTabNavigation.openSignIn(showTopBar = false)
        }
    }
}
