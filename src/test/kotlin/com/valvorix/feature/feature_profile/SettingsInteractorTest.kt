/*
 * Runs SettingsInteractorImpl over the real repository and settings stores, with a push source
 * whose behaviour each test sets through two flags. The first flag makes the match-events call
 * throw; the second sets what the social call returns. Published subscription results are
 * collected in a list, so the tests can check both what was stored and what was announced. As the
 * assertions show, setCommentsNotifications drives the match-events flag and its MATCH
 * publication, and setEmailNotifications drives the social flag. JUnit makes a fresh instance for
 * each test, so the flags start at false and true every time.
 */
package com.valvorix.feature.feature_profile

import android.app.Application
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.content_subscriptions.ContentSubscriptionResult
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature.feature_profile.data.repository.SettingsRepositoryImpl
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractor
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractorImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The settings screen's work (language, push toggles) over the real settings core; only the push server is faked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsInteractorTest {
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * When true, setPushMatchesEnabled throws, which is how the second test sees a refused match
     * toggle.
     */
    private var serverFails = false
    /**
     * Value returned by setPushSocialEnabled, whatever state was requested.
     */
    private var socialAnswer = true
    /**
     * Records each publishSubscriptionResult call as a content type and result pair, in call
     * order.
     */
    private val published = mutableListOf<Pair<ContentType, ContentSubscriptionResult>>()

    private val server = object : PushSettingsSource {
        override suspend fun setPushSocialEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) = socialAnswer
        override suspend fun setPushMatchesEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) {
            if (serverFails) throw IllegalStateException("match settings refused")
        }
        override suspend fun setPushEnabled(devicePushToken: String, state: Boolean, language: String) = Unit
    }

    private val interactor: SettingsInteractor = SettingsInteractorImpl(
        settingsRepository = SettingsRepositoryImpl(
            settingsLocalSource = settings.mainSettings,
            userDataLocalSource = settings.userSettings,
            pushSettingsNetworkSource = server,
            dispatcherProvider = utils.dispatchers,
            languagesProvider = object : LanguageRepository {
                // Current is UK and default is EN, so storing DE in the first test is a value
                // neither of them supplies.
                override fun getCurrentLanguage() = AppLanguageModel(true, LanguageValue.UK)
                override fun getDefaultLanguage() = AppLanguageModel(false, LanguageValue.EN)
                override fun getSupportedLanguages() = listOf(getCurrentLanguage(), getDefaultLanguage())
            },
            networkSettingsLocalSource = settings.networkSettings,
            resultHandler = utils.resultHandler,
        ),
        dispatcherProvider = utils.dispatchers,
        contentSubscriptionManager = object : ContentSubscriptionManager {
            override fun publishSubscriptionResult(contentId: String, contentType: ContentType, contentName: String, result: ContentSubscriptionResult) {
                published += contentType to result
            }
            override suspend fun updateSubscription(contentId: String, contentType: ContentType, subscribe: Boolean, contentName: String) =
                Result2.Success(subscribe)
        },
    )

    @Test
    fun languageDarkModeAndAnAcceptedMatchToggleAreStoredAndLoaded() = runBlocking {
        // Match events start switched on, so switching them off is a visible change in the loaded
        // settings.
        settings.userSettings.setMatchEventsNotificationsOn(true)
        settings.mainSettings.setDarkMode(true)
        interactor.changeLanguage(LanguageValue.DE)

        // With the server accepting, this turns match events off and publishes a single MATCH
        // UNSUBSCRIBED result.
        assertTrue(interactor.setCommentsNotifications(false) is Result2.Success)

        val loaded = interactor.loadSettings()
        assertEquals(LanguageValue.DE, loaded.language)
        assertTrue(loaded.isDarkModeEnabled)
        assertFalse(loaded.isMatchEventsOn)
        assertEquals(listOf(ContentType.MATCH to ContentSubscriptionResult.UNSUBSCRIBED), published)
    }

    @Test
    fun aRefusedMatchToggleKeepsTheStoredFlagAndSocialStoresTheServersAnswer() = runBlocking {
        settings.userSettings.setMatchEventsNotificationsOn(true)
        // The match call now throws and the social call returns false.
        serverFails = true
        socialAnswer = false

        // The thrown exception comes back as Result2.Error, and the stored match flag stays true.
        assertTrue(interactor.setCommentsNotifications(false) is Result2.Error)
        // Asking for true still returns Success(false), because the result is the server's answer
        // and not the requested state.
        assertEquals(Result2.Success(false), interactor.setEmailNotifications(true))

        val loaded = interactor.loadSettings()
        assertTrue(loaded.isMatchEventsOn)
        // The social flag stored is that same false answer.
        assertFalse(loaded.isSocialNotificationsOn)
        // Nothing is published when the match toggle fails.
        assertTrue(published.isEmpty())
    }
}
