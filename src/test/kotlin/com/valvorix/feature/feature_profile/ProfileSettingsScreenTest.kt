/*
 * Builds the profile settings view model through its factory, with the real settings component for
 * local values, a ContentServer behind the auth interactor, and local objects for push, profile
 * deletion, premium and support answers, then drives it as a user would. Navigation and analytics
 * calls go through recordCalls, side effects are collected into effects on a main-dispatcher
 * scope, and waitForMain lets the main thread run until a state or effect shows up. The flags
 * serverDeletesAccount and newsRefused are read when the fakes are called, so a test steers server
 * answers by setting them, even between actions.
 */
package com.valvorix.feature.feature_profile

import android.app.Application
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionRemoteConfigStatusInteractor
import com.valvorix.common.common_bl.subscriptions.domain.GetSubscriptionSettingsVariantInteractor
import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_bl.user.domain.GetCurrentUserIdInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.settings.SupportInfo
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionSettingsVariantType
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_auth.authInteractor
import com.valvorix.core.core_auth.serverClient
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_network.source.UserPostSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.common.common_ui.presentation.MultipartUtility
import com.valvorix.common.common_ui.presentation.mapper.subscriptions.SubscriptionTitleMapper
import com.valvorix.feature.feature_profile.data.repository.ProfileRepositoryImpl
import com.valvorix.feature.feature_profile.data.repository.SettingsRepositoryImpl
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.user.ProfileInteractorImpl
import com.valvorix.feature.feature_profile.presentation.screen.settings.state.SettingsStateUpdater
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.settings.GetSettingsInteractor
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.view_model.ProfileSettingsViewModel
import com.valvorix.feature.feature_profile.presentation.screen.settings.view_model.ProfileSettingsViewModelFactory
import contentserver.ContentServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import javax.inject.Provider

/** The settings screen's view model as its factory builds it, over the profile repositories and the real settings core. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileSettingsScreenTest {
    private val utils = buildAppComponent()
    /**
     * As the comment below says, this component outlives the test instance, so notification flags
     * written by one test stay for the next; tests set each flag they rely on before opening the
     * screen.
     */
    private val settings = buildSettingsComponent()
    // the settings component lives for the whole test run: start signed out, in Ukrainian, whatever ran before
    init { runBlocking { settings.userSettings.setUserData("", "", "", ""); settings.mainSettings.setLocaleCode(LanguageValue.UK) } }
    private val server = ContentServer().apply { start(0) }
    /**
     * Each NavigationRouter call recorded by recordCalls as a string such as "goBack" or
     * "showAuthScreen false false", in call order.
     */
    private val navigation = mutableListOf<String>()
    /**
     * Side effects from every view model this instance opens, in arrival order; openSettings adds
     * a collector for each.
     */
    private val effects = mutableListOf<ProfileSettingsAction>()
    /**
     * Collectors launched here run on the main dispatcher; the scope is cancelled in stop() so
     * they end with the test.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var serverDeletesAccount = true
    private var newsRefused = false

    @After
    fun stop() {
        scope.cancel()
        server.stop()
    }

    private val pushServer = object : PushSettingsSource {
        // Echoes the requested state, so the social toggle's server call always succeeds.
        override suspend fun setPushSocialEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) = state
        override suspend fun setPushMatchesEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) = Unit
        override suspend fun setPushEnabled(devicePushToken: String, state: Boolean, language: String) {
            // When newsRefused is set, every news push change throws, which the second test
            // expects to leave the toggle and effects untouched.
            if (newsRefused) throw IllegalStateException("refused")
        }
    }

    /** The profile network source: only deleteAccount is on these paths (the server's answer: deleted or not). */
    private val profileServer = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserPostSource::class.java)) { _, method, _ ->
        if (method.name == "deleteAccount") serverDeletesAccount else throw UnsupportedOperationException(method.name)
    } as UserPostSource

    /**
     * Each call wires a new view model from fresh repositories over the same settings component,
     * and starts one more side-effect collector into the shared effects list.
     */
    private fun openSettings(): ProfileSettingsViewModel {
        val languages = object : LanguageRepository {
            override fun getCurrentLanguage() = AppLanguageModel(true, LanguageValue.UK)
            override fun getDefaultLanguage() = AppLanguageModel(false, LanguageValue.EN)
            override fun getSupportedLanguages() = listOf(getCurrentLanguage(), getDefaultLanguage())
        }
        // The repository reads and writes flags through the shared settings sources and sends push
        // changes to pushServer.
        val settingsRepository = SettingsRepositoryImpl(
            settingsLocalSource = settings.mainSettings,
            userDataLocalSource = settings.userSettings,
            pushSettingsNetworkSource = pushServer,
            dispatcherProvider = utils.dispatchers,
            languagesProvider = languages,
            networkSettingsLocalSource = settings.networkSettings,
            resultHandler = utils.resultHandler,
        )
        val contentSubscriptions = object : ContentSubscriptionManager {
            override fun publishSubscriptionResult(contentId: String, contentType: com.valvorix.common.common_models.domain.ContentType, contentName: String, result: com.valvorix.common.common_models.domain.content_subscriptions.ContentSubscriptionResult) = Unit
            // Reports the requested subscription state back as success.
            override suspend fun updateSubscription(contentId: String, contentType: com.valvorix.common.common_models.domain.ContentType, subscribe: Boolean, contentName: String) = Result2.Success(subscribe)
        }
        val profileRepository = ProfileRepositoryImpl(
            profileServer, settings.userSettings, settings.mainSettings, MultipartUtility(), utils.resultHandler,
        )
        // The auth interactor is the only piece here built over the content server's client.
        val auth = authInteractor(serverClient(server.url(), utils).first, utils, settings)
        // Each dependency is handed over as a lambda that builds or returns it.
        val factory = ProfileSettingsViewModelFactory(
            settingsInteractor = { SettingsInteractorImpl(settingsRepository, utils.dispatchers, contentSubscriptions) },
            analyticsInteractor = { recordCalls(ProfileAnalyticsTracker::class.java, mutableListOf()) },
            appNavigator = { recordCalls(NavigationRouter::class.java, navigation) },
            stateReducer = { SettingsStateUpdater(SubscriptionTitleMapper(utils.resourceManager, utils.appTypeHolder)) },
            userDataLocalSource = { settings.userSettings },
            settingsLocalSource = { settings.mainSettings },
            authorizedStatusInteractor = { utils.authNotification },
            deleteAccountInteractor = { ProfileInteractorImpl(profileRepository) },
            authInteractor = { auth },
            hasUserActivePremiumInteractor = {
                object : HasUserActivePremiumInteractor { // the billing stand-in answers unpaid
                    /**
                     * Answers false whatever onlyAutoRenewing asks, so the screen always sees an
                     * unpaid user.
                     */
                    override suspend fun execute(onlyAutoRenewing: Boolean) = Result2.Success(false)
                }
            },
            getSubscriptionSettingsVariantInteractor = {
                object : GetSubscriptionSettingsVariantInteractor {
                    /**
                     * The false answered here is what the first test expects to see as
                     * SubscriptionSettingsVariantType.BANNER.
                     */
                    override suspend fun execute() = Result2.Success(false)
                }
            },
            getCurrentUserIdInteractor = {
                object : GetCurrentUserIdInteractor {
                    /**
                     * Read at call time, so it is the empty id set in init, or u1 in the last
                     * test.
                     */
                    override suspend fun execute() = Result2.Success(settings.userSettings.getUserId())
                }
            },
            languagesProvider = { languages },
            getSupportEmailModelInteractor = {
                object : GetSettingsInteractor {
                    override suspend fun execute() = Result2.Success(SupportInfo("support@example.org", "s", "b"))
                }
            },
            getSubscriptionRemoteConfigStatusInteractor = {
                object : GetSubscriptionRemoteConfigStatusInteractor {
                    override suspend fun execute() = Result2.Success(true)
                }
            },
        )
        // factory.create gives a new view model; collecting its side effects starts below before
        // it is returned.
        val viewModel = factory.create(ProfileSettingsViewModel::class.java)
        scope.launch { viewModel.container.sideEffectFlow.collect { effects += it } }
        return viewModel
    }

    @Test
    fun theStoredSettingsAreShownAndTurningNewsOnAsksForNotifications() {
        runBlocking {
            // Set here because the shared component keeps these flags from earlier tests.
            settings.userSettings.setNewsNotificationsOn(false)
            settings.userSettings.setMatchEventsNotificationsOn(true)
        }
        val screen = openSettings()
        // A set subscription variant is taken as the sign that the first load has finished.
        waitForMain { screen.container.stateFlow.value.subscriptionVariantType != null }
        val loaded = screen.container.stateFlow.value
        assertFalse(loaded.settings.isNewsNotificationsOn)
        assertTrue(loaded.settings.isMatchEventsOn)
        assertEquals(LanguageValue.UK, loaded.selectedLanguage)
        assertFalse(loaded.isDeleteAccountItemVisible) // signed out
        assertEquals(SubscriptionSettingsVariantType.BANNER, loaded.subscriptionVariantType)

        // Turning news on must store it, show it in state and emit exactly one notification
        // prompt.
        screen.newsNotifications()
        waitForMain { effects.isNotEmpty() }
        assertTrue(screen.container.stateFlow.value.settings.isNewsNotificationsOn)
        assertEquals(listOf<ProfileSettingsAction>(ProfileSettingsAction.ShowNotificationsPrompt), effects)
        assertTrue(runBlocking { settings.userSettings.getPushSettings().isNewsNotificationsOn })
    }

    @Test
    fun signedOutTheSocialToggleOpensSignInAndARefusedNewsToggleChangesNothing() {
        runBlocking { settings.userSettings.setNewsNotificationsOn(false) }
        // Makes the push server throw for the news toggle below.
        newsRefused = true
        val screen = openSettings()
        waitForMain { screen.container.stateFlow.value.subscriptionVariantType != null }

        screen.socialNotifications()
        // Waits for the sign-in navigation the signed-out social toggle causes.
        waitForMain { navigation.any { it.startsWith("showAuthScreen") } }
        screen.newsNotifications()
        waitForMain { false } // let the refused call finish

        // The refused news toggle adds no navigation, so the sign-in call is the only entry.
        assertEquals(listOf("showAuthScreen false false"), navigation)
        assertFalse(screen.container.stateFlow.value.settings.isNewsNotificationsOn)
        assertTrue(effects.isEmpty())
    }

    @Test
    fun theAccountIsLeftOnlyWhenTheServerDeletedIt() {
        // The proxy reads this flag at call time, so the first deletion is refused and the second,
        // after it is set back to true, succeeds.
        serverDeletesAccount = false
        val screen = openSettings()
        screen.deleteAccount()
        // Each deletion attempt emits two effects, so the first attempt is done at two and the
        // second at four.
        waitForMain { effects.size == 2 }
        // the loading dialog opens first, the answer closes it
        assertEquals(listOf(ProfileSettingsAction.AccountDeletionStarted, ProfileSettingsAction.ShowError), effects)
        assertTrue(navigation.isEmpty())

        serverDeletesAccount = true
        screen.deleteAccount()
        waitForMain { effects.size == 4 }
        // drop(2) skips the refused attempt's pair: from AccountDeletionStarted, ShowError,
        // AccountDeletionStarted, AccountDeleted it keeps the last two.
        assertEquals(listOf(ProfileSettingsAction.AccountDeletionStarted, ProfileSettingsAction.AccountDeleted), effects.drop(2))
        // Only the successful deletion leaves the screen.
        assertEquals(listOf("goBack"), navigation)
    }

    @Test
    fun turningCommunityNotificationsOffExplainsThemUntilTheExplanationIsClosed() {
        runBlocking {
            // Signed in as u1 with a token, so the social toggle changes the setting instead of
            // opening sign-in.
            settings.userSettings.setUserData("u1", "Fan", "", "token")
            settings.userSettings.setSocialNotificationsOn(true)
            settings.userSettings.setShowSocialNotificationsDescription(true)
        }
        val screen = openSettings()
        waitForMain { screen.container.stateFlow.value.settings.isSocialNotificationsOn }

        screen.socialNotifications() // off: explained
        waitForMain { effects.isNotEmpty() }
        // Closing the explanation stores false, which the reopened screen reads back below.
        screen.setShowSocialNotificationsDescription(false) // the explanation's close button
        waitForMain { !screen.container.stateFlow.value.showSocialNotificationsDescription }
        screen.socialNotifications() // on: nothing to explain
        waitForMain { screen.container.stateFlow.value.settings.isSocialNotificationsOn }

        // A second view model over the same settings; its side effects go into the same effects
        // list as the first screen's.
        val reopened = openSettings() // the closed explanation is remembered
        waitForMain { reopened.container.stateFlow.value.settings.isSocialNotificationsOn }
        assertFalse(reopened.container.stateFlow.value.showSocialNotificationsDescription)
        reopened.socialNotifications() // off again: already explained
        waitForMain { !reopened.container.stateFlow.value.settings.isSocialNotificationsOn }
        // As above, a condition that never holds just lets queued main-thread work run before the
        // checks.
        waitForMain { false }

        // One effect over both screens: the first off toggle explained itself, and neither the on
        // toggle nor the reopened screen's off toggle added any.
        assertEquals(listOf<ProfileSettingsAction>(ProfileSettingsAction.ShowSocialNotificationsDescription), effects)
        // The last toggle left social notifications off in storage.
        assertFalse(runBlocking { settings.userSettings.getPushSettings().isSocialNotificationsOn })
    }
}
