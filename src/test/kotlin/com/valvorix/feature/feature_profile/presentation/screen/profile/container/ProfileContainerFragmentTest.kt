/*
 * Checks the profile tab from the fragment down. The test installs a ProfileDependencies proxy in
 * HostApp's dependencies map and adds ProfileContainerFragment to a Robolectric FragmentActivity;
 * the fragment then builds its component and view model from that proxy. The proxy answers each
 * dependency getter by name from a map that holds real app, settings and auth objects, recording
 * proxies, and interactors with fixed answers. Only navigationInnerApi records into the list the
 * test inspects. With the user logged out before the fragment starts, the tab navigation the test
 * expects is openSignIn false.
 */
package com.valvorix.feature.feature_profile.presentation.screen.profile.container

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.example.feature_complaints_core.domain.interactor.ComplaintsInteractor
import com.github.terrakok.cicerone.Cicerone
import com.valvorix.common.common_bl.discussions.domain.GetUnreadDiscussionsCountInteractor
import com.valvorix.common.common_bl.subscriptions.domain.CheckShouldShowTopBarSubscriptionButtonInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.dagger.DaggerComponentProvider
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.core_auth.authInteractor
import com.valvorix.core.core_auth.runWithMainLooper
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_navigation_api.inner.NavigationInnerApi
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature.feature_profile.di.ProfileDependencies
import contentserver.ContentServer
import java.lang.reflect.Proxy
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The profile tab as the app's tab factory opens it: ProfileContainerFragment finds the host's
 * ProfileDependencies, builds the profile component (DaggerProfileComponent) and its view model.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ProfileContainerFragmentTest.HostApp::class)
class ProfileContainerFragmentTest {
    /**
     * This is set as the test application so the fragment finds its dependencies through
     * DaggerComponentProvider. The map is a var so that a test can install its own map before
     * adding the fragment.
     */
    class HostApp : Application(), DaggerComponentProvider {
        override var dependencies: Map<*, *> = emptyMap<Any, Any>()
    }

    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val server = ContentServer().apply { start(0) }
    private val client = serverClient(server.url(), utils)
    /**
     * The same auth object is handed to the fragment as authInteractor, so logging out here is
     * what the fragment sees.
     */
    private val auth = authInteractor(client.first, utils, settings)

    @After
    fun stop() {
        client.second.dispose()
        server.stop()
    }

    /** The host's dependencies: the ones the container uses, any other one is a failure. */
    private fun dependencies(tab: MutableList<String>): ProfileDependencies {
        // Keys must match the ProfileDependencies getter names, because the proxy looks values up
        // by method name.
        val values = mapOf<String, Any>(
            "userDataLocalSource" to settings.userSettings,
            "authNotificationController" to utils.authNotification,
            "getUnreadDiscussionsCountInteractor" to object : GetUnreadDiscussionsCountInteractor {
                // Every call gets zero unread discussions, and the subscription button check below
                // always answers true.
                override suspend fun execute() = Result2.Success(0)
            },
            "checkShouldShowTopBarSubscriptionButtonInteractor" to object : CheckShouldShowTopBarSubscriptionButtonInteractor {
                override suspend fun execute() = Result2.Success(true)
            },
            "complaintsInteractor" to recordCalls(ComplaintsInteractor::class.java, mutableListOf()),
            "analyticsTracker" to recordCalls(AnalyticsTracker::class.java, mutableListOf()),
            "eventMediator" to utils.eventMediator,
            "coroutineDispatchers" to utils.dispatchers,
            "authInteractor" to auth,
            "navigationInnerApi" to recordCalls(NavigationInnerApi::class.java, tab),
            "navigationRouter" to recordCalls(NavigationRouter::class.java, mutableListOf()),
            "ciceroneNavigation" to Cicerone.create().getNavigatorHolder(),
        )
        // toString, hashCode and equals are answered directly, so the proxy can be printed, hashed
        // and compared without going through the name lookup; equals compares identity.
        return Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ProfileDependencies::class.java)) { proxy, method, args ->
            when (method.name) {
                "toString" -> "ProfileDependencies"
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === args?.get(0)
                else -> values[method.name] ?: throw UnsupportedOperationException(method.name)
            }
        } as ProfileDependencies
    }

    @Test
    fun aGuestOpeningTheProfileTabIsSentToSignIn() {
        runWithMainLooper { auth.logout() }
        val tab = mutableListOf<String>()
        val deps = dependencies(tab)
        (RuntimeEnvironment.getApplication() as HostApp).dependencies =
            mapOf(ProfileDependencies::class.java to Provider { deps })
        // setup() takes the activity through create, start and resume before the fragment is
        // added.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val activity = controller.get()
        // The theme is set before the fragment is added, so the fragment's views inflate under a
        // Material Components theme.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)

        // commitNow runs the transaction at once, so when it returns the fragment is attached and
        // its view is created.
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, ProfileContainerFragment.create(inStack = false))
            .commitNow()

        // The sign-in routing happens after the fragment starts, so the test waits until the first
        // entry is recorded.
        waitForMain { tab.isNotEmpty() }
        assertEquals(listOf("openSignIn false"), tab)
        // Destroying the activity tears down the fragment and its view model before stop() closes
        // the client and the server.
        controller.destroy()
    }
}
