/*
 * Tests the content subscription interactor's match toggle against a content server. The real auth
 * interactor signs in over the app's Apollo client. The subscriptions component is built from a
 * dependencies object whose backend is the subscriptions network source over that same client.
 * Sign-in state reaches the subscription side only through the shared settings component. Push
 * settings calls go to an inline object that makes no requests.
 */
package com.valvorix.core.core_content_subscriptions

import android.app.Application
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.NotAuthException
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.core.core_auth.authInteractor
import com.valvorix.core.core_auth.runWithMainLooper
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsComponentHolder
import com.valvorix.core.core_content_subscriptions.di.ContentSubscriptionsDependencies
import com.valvorix.core.core_network.mapper.LanguageMapper
import com.valvorix.core.core_network.source.NotificationSettingsSource
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_network.source.impl.SubscriptionsNetworkSourceImpl
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The match bell: the signed-in user subscribes to a match's notifications and back, on the content server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ContentSubscriptionToggleTest {
    private val server = ContentServer().apply { start(0) }
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val connection = serverClient(server.url(), utils)
    private val auth = authInteractor(connection.first, utils, settings)
    /**
     * The interactor comes from the component the holder returns for these dependencies; its
     * backend, settings and dispatchers all come from this test's client and components.
     */
    private val manager = ContentSubscriptionsComponentHolder.get(object : ContentSubscriptionsDependencies {
        override fun getDispatcherProvider(): CoroutineDispatchers = utils.dispatchers
        override fun getCoroutineContextProvider(): MainDispatchers = utils.mainDispatchers
        override fun getBackendApi(): NotificationSettingsSource = SubscriptionsNetworkSourceImpl(connection.first, LanguageMapper())
        override fun getMainSettings(): SettingsLocalSource = settings.mainSettings
        override fun getUserSettings(): UserDataLocalSource = settings.userSettings
        override fun getRemoteSource(): PushSettingsSource = object : PushSettingsSource {
            // Returns the requested state as given, and the other two push calls return Unit, so
            // none of them reach the server.
            override suspend fun setPushSocialEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) = state
            override suspend fun setPushMatchesEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) = Unit
            override suspend fun setPushEnabled(devicePushToken: String, state: Boolean, language: String) = Unit
        }
    }).interactor

    @After
    fun stop() {
        // Signing out comes first, while the server and client are still up, so the shared
        // settings are left signed out for the tests that follow.
        runWithMainLooper { auth.logout() }
        connection.second.dispose()
        server.stop()
    }

    @Test
    fun signedInUserTogglesAMatchSubscriptionAndASignedOutOneIsAskedToSignIn() {
        runWithMainLooper { auth.logout() } // the settings core is shared by the tests of this run
        // With no signed-in user the call yields an error whose cause is NotAuthException. The
        // cast fails the test if a Success came back.
        val signedOut = runWithMainLooper { manager.updateSubscription("4001", ContentType.MATCH, true) }
        assertTrue((signedOut as Result2.Error).error is NotAuthException)

        runWithMainLooper { auth.signInByLoginPass("fan@example.com", "dynamo1927") }
        // After sign-in the same match is subscribed and then unsubscribed, and each result
        // carries the requested state: true, then false.
        val subscribed = runWithMainLooper { manager.updateSubscription("4001", ContentType.MATCH, true) }
        val unsubscribed = runWithMainLooper { manager.updateSubscription("4001", ContentType.MATCH, false) }

        assertEquals(Result2.Success(true), subscribed)
        assertEquals(Result2.Success(false), unsubscribed)
    }
}
