/*
 * Runs ProfileContainerViewModel through a full cycle: guest, then sign-in, then logout. The real
 * auth interactor and the app component's auth notification react to each change against the
 * ContentServer. Each step shows up in the tab list, where profileTabNavigation records its calls,
 * and in the container state's icon and tab flags. The list only grows, so each wait counts
 * entries and each check reads the newest one.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container.view_model

import android.app.Application
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.github.terrakok.cicerone.Cicerone
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_auth.authInteractor
import com.valvorix.core.core_auth.runWithMainLooper
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The profile tab's container view model as its factory builds it, signing in and out against the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileContainerTest {
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val server = ContentServer().apply { start(0) }
    private val client = serverClient(server.url(), utils)
    private val auth = authInteractor(client.first, utils, settings)

    @After
    fun stop() {
        client.second.dispose()
        server.stop()
    }

    @Test
    fun aGuestGetsSignInThenSigningInOpensTheOwnProfileWithLogoutAndLoggingOutReturnsToSignIn() {
        runWithMainLooper { auth.logout() }
        val tab = mutableListOf<String>()
        // Each dependency is passed as a provider lambda, except navigatorHolder, which is passed
        // as a value.
        val viewModel = ProfileContainerViewModelFactory(
            userDataLocalSource = { settings.userSettings },
            authorizedStatusInteractor = { utils.authNotification },
            getUnreadDiscussionsCountInteractor = { object : GetUnreadDiscussionsCountInteractor { override suspend fun execute() = Result2.Success(0) } },
            checkShouldShowTopBarSubscriptionButtonInteractor = { object : CheckShouldShowTopBarSubscriptionButtonInteractor { override suspend fun execute() = Result2.Success(true) } },
            complaintsInteractor = { recordCalls(ComplaintsInteractor::class.java, mutableListOf()) },
            analyticsInteractor = { recordCalls(ProfileAnalyticsTracker::class.java, mutableListOf()) },
            eventMediator = { utils.eventMediator },
            dispatchersProvider = { utils.dispatchers },
            authInteractor = { auth },
            profileTabNavigation = { recordCalls(NavigationInnerApi::class.java, tab) },
            appNavigator = { recordCalls(NavigationRouter::class.java, mutableListOf()) },
            navigatorHolder = Cicerone.create().getNavigatorHolder(),
        ).create(ProfileContainerViewModel::class.java, MutableCreationExtras())

        // Routing starts from onViewReady, here without a nested fragment.
        viewModel.onViewReady(hasNestedFragment = false)
        waitForMain { tab.isNotEmpty() }
        assertEquals(listOf("openSignIn false"), tab)
        // A guest has no logout icon but does see the premium button.
        assertTrue(!viewModel.container.stateFlow.value.logoutIcon && viewModel.container.stateFlow.value.showPremiumButton)

        // Signing in while the view model is running checks that it reacts to the auth change by
        // itself, with no second onViewReady call.
        runWithMainLooper { auth.signInByLoginPass("fan@example.com", "dynamo1927") }
        waitForMain { tab.size > 1 }
        // The signed-in user's own profile opens with the id u1.
        assertEquals("openProfile u1", tab.last())
        val signedIn = viewModel.container.stateFlow.value
        // The own profile shows the logout icon and the notifications tab, but no report icon.
        assertTrue(signedIn.logoutIcon && signedIn.notificationsTab && !signedIn.reportIcon)

        // Calling logout on the view model is enough to route back to sign-in; the test does not
        // call auth.logout here.
        viewModel.logout()
        waitForMain { tab.size > 2 }
        assertEquals("openSignIn false", tab.last())
    }
}
