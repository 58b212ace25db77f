/*
 * Runs PushSettingsInteractorImpl over the real settings component and app component utilities.
 * The server side is an in-memory PushSettingsSource, and the FirebaseAppInitializer's refresh and
 * dispose do nothing. Results are read back from stored settings rather than returned, so each
 * test polls with awaitPushSettings until its condition holds. The server records every token it
 * is sent, and newsFails makes news requests throw, so a test can see how one failed notification
 * kind is stored.
 */
package com.valvorix.common.common_main.push

import android.app.Application
import com.google.firebase.messaging.FirebaseMessaging
import com.valvorix.common.common_main.push.firebase.FirebaseAppInitializer
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.core.core_settings.domain.models.UserPushSettings
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Push registration: the interactor as PushModule builds it, over the settings core; only the server side is faked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushSettingsInteractorTest {
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * Tokens in the order the server received them, across all three kinds of request.
     */
    private val sentTokens = mutableListOf<String?>()
    /**
     * Set before the interactor call and read on each news request.
     */
    private var newsFails = false

    /** The push settings server: accepts every request (news can be made to fail); social answers the flag it stored. */
    private val server = object : PushSettingsSource {
        // Social answers with the very state it was asked to set.
        override suspend fun setPushSocialEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean): Boolean = state.also { sentTokens += devicePushToken }
        override suspend fun setPushMatchesEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) { sentTokens += devicePushToken }
        // When newsFails is set, the throw happens before the token is recorded, so a refused news
        // request leaves nothing in sentTokens.
        override suspend fun setPushEnabled(devicePushToken: String, state: Boolean, language: String) =
            if (newsFails) throw IllegalStateException("news settings refused") else Unit.also { sentTokens += devicePushToken }
    }

    private val interactor: PushSettingsInteractor = PushSettingsInteractorImpl(
        firebaseAppProvider = object : FirebaseAppInitializer {
            override fun refreshToken() = Unit
            // The real messaging instance from the Firebase library.
            override fun getFirebaseMessaging(): FirebaseMessaging = FirebaseMessaging.getInstance()
            override fun dispose() = Unit
        },
        repository = PushSettingsRepositoryImpl(server, utils.resultHandler),
        coroutineContextProvider = utils.mainDispatchers,
        dispatcherProvider = utils.dispatchers,
        userSettings = settings.userSettings,
        mainSettings = settings.mainSettings,
        networkSettings = settings.networkSettings,
        eventMediator = utils.eventMediator,
    )

    /**
     * Polls up to 100 times, 50 ms apart, about five seconds in all, and returns the first stored
     * settings that satisfy done. If none do, it returns the latest read so the assertions report
     * the actual state.
     */
    private fun awaitPushSettings(done: (UserPushSettings) -> Boolean): UserPushSettings {
        repeat(100) {
            val current = runBlocking { settings.userSettings.getPushSettings() }
            if (done(current)) return current
            Thread.sleep(50)
        }
        return runBlocking { settings.userSettings.getPushSettings() }
    }

    @Test
    fun aNewTokenIsStoredAndMarkedSyncedOnceTheServerAcceptsIt() {
        interactor.updateToken("token-new-1")

        val stored = awaitPushSettings { it.pushToken == "token-new-1" && it.pushSent }
        assertEquals("token-new-1", stored.pushToken)
        assertTrue(stored.pushSent)
        // Three requests carried the new token, and no other token reached the server.
        assertEquals(listOf("token-new-1", "token-new-1", "token-new-1"), sentTokens)
    }

    @Test
    fun turningNotificationsOnStoresAFailedKindAsOffAndTheAcceptedOnesAsOn() {
        // News starts out on, so an off state after the call comes from the refused request and
        // not from a default.
        runBlocking { settings.userSettings.setNewsNotificationsOn(true) }
        newsFails = true

        // With newsFails set, the news request throws while the other kinds are accepted.
        interactor.setEnabled(true)

        // Waits for the mixed end state itself, because partial progress could satisfy a weaker
        // condition.
        val stored = awaitPushSettings { it.isMatchEventsOn && it.isSocialNotificationsOn && !it.isNewsNotificationsOn }
        assertFalse(stored.isNewsNotificationsOn)
        assertTrue(stored.isMatchEventsOn)
        assertTrue(stored.isSocialNotificationsOn)
    }
}
