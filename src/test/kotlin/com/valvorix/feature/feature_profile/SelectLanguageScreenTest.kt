/*
 * Checks the language picker from list to restart, using the real settings interactor and
 * repository over the app's settings stores. The language already stored decides which item the
 * list marks. Picking a language only emits a confirm-dialog effect. Confirming with setLocale
 * stores the language, emits a restart effect carrying its Locale and records one analytics call.
 * Side effects are collected on a Main-dispatcher scope started before any action, and the test
 * waits on the Main thread for each expected state or effect count.
 */
package com.valvorix.feature.feature_profile

import android.app.Application
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.ContentType
import com.valvorix.common.common_models.domain.content_subscriptions.ContentSubscriptionResult
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_content_subscriptions.domain.interactor.ContentSubscriptionManager
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature.feature_profile.data.repository.SettingsRepositoryImpl
import com.valvorix.feature.feature_profile.domain.interactor.analytics.ProfileAnalyticsTracker
import com.valvorix.feature.feature_profile.domain.interactor.settings.SettingsInteractorImpl
import com.valvorix.feature.feature_profile.presentation.screen.language.SelectLanguageSideEffect
import com.valvorix.feature.feature_profile.presentation.screen.language.state.SelectLanguageStateReducer
import com.valvorix.feature.feature_profile.presentation.screen.language.view_model.SelectLanguageViewModel
import com.valvorix.feature.feature_profile.presentation.screen.language.view_model.SelectLanguageViewModelFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** Choosing the app language: the list marks the stored one, a pick asks first, the confirmed one is stored and restarts. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectLanguageScreenTest {
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    /**
     * Scope for the side-effect collector; it is cancelled after each test so the collector does
     * not outlive the view model.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() = scope.cancel()

    @Test
    fun theStoredLanguageIsMarkedAndAConfirmedChoiceIsStoredBeforeTheRestart() {
        // This repository always reports UK as current, while EN is stored before the screen
        // opens, so the marked item shows which of the two the screen follows. The supported list
        // is ordered UK, EN, DE, so the last rendered item is DE if the screen keeps that order.
        val languages = object : LanguageRepository {
            override fun getCurrentLanguage() = AppLanguageModel(true, LanguageValue.UK)
            override fun getDefaultLanguage() = AppLanguageModel(false, LanguageValue.EN)
            override fun getSupportedLanguages() = listOf(getCurrentLanguage(), getDefaultLanguage(), AppLanguageModel(false, LanguageValue.DE))
        }
        val interactor = SettingsInteractorImpl(
            SettingsRepositoryImpl(
                settingsLocalSource = settings.mainSettings,
                userDataLocalSource = settings.userSettings,
                pushSettingsNetworkSource = object : PushSettingsSource {
                    // The social toggle answers with the requested state, and the other two push
                    // calls return Unit.
                    override suspend fun setPushSocialEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) = state
                    override suspend fun setPushMatchesEnabled(devicePushToken: String, language: String?, state: Boolean, isSignedIn: Boolean) = Unit
                    override suspend fun setPushEnabled(devicePushToken: String, state: Boolean, language: String) = Unit
                },
                dispatcherProvider = utils.dispatchers,
                languagesProvider = languages,
                networkSettingsLocalSource = settings.networkSettings,
                resultHandler = utils.resultHandler,
            ),
            utils.dispatchers,
            object : ContentSubscriptionManager {
                // Subscription updates succeed with the requested flag, and publishing does
                // nothing.
                override fun publishSubscriptionResult(contentId: String, contentType: ContentType, contentName: String, result: ContentSubscriptionResult) = Unit
                override suspend fun updateSubscription(contentId: String, contentType: ContentType, subscribe: Boolean, contentName: String) = Result2.Success(subscribe)
            },
        )
        // Storing EN ahead of time gives a stored value that differs from the repository's UK, so
        // the first assertion can only pass if the selection comes from storage.
        runBlocking { interactor.changeLanguage(LanguageValue.EN) }
        // Analytics calls land here as strings, in the form the last assertion expects: method
        // name, then argument.
        val analytics = mutableListOf<String>()
        // Each dependency is handed to the factory as a lambda that returns it; navigation calls
        // are recorded into a list the test never checks.
        val screen = SelectLanguageViewModelFactory(
            appNavigator = { recordCalls(NavigationRouter::class.java, mutableListOf()) },
            languagesProvider = { languages },
            settingsInteractor = { interactor },
            analyticsInteractor = { recordCalls(ProfileAnalyticsTracker::class.java, analytics) },
            stateReducer = { SelectLanguageStateReducer() },
        ).create(SelectLanguageViewModel::class.java)
        val effects = mutableListOf<SelectLanguageSideEffect>()
        // The collector starts before any action, so the dialog effect that changeLanguage emits
        // is not missed.
        scope.launch { screen.container.sideEffectFlow.collect { effects += it } }

        // The render list fills in asynchronously, so the test waits for it before reading the
        // items.
        waitForMain { screen.container.stateFlow.value.renderItems.isNotEmpty() }
        val items = screen.container.stateFlow.value.renderItems
        assertEquals(listOf(LanguageValue.EN), items.filter { it.selected }.map { it.value })

        // Picking DE only raises the confirmation dialog; the language stays unchanged until
        // setLocale is called.
        screen.changeLanguage(items.last())
        waitForMain { effects.isNotEmpty() }
        assertEquals(LanguageValue.EN, runBlocking { interactor.loadSettings().language }) // nothing stored before the dialog
        // Confirming in the dialog stores DE and leads to the second effect, a restart with
        // Locale("de", "DE").
        screen.setLocale(LanguageValue.DE)
        // Waiting for exactly two effects also guarantees the store has happened before the
        // language is read back.
        waitForMain { effects.size == 2 }

        assertEquals(
            listOf(
                SelectLanguageSideEffect.ShowResetApplicationDialog(LanguageValue.DE),
                SelectLanguageSideEffect.RestartAppAndSetNewLocale(Locale("de", "DE")),
            ),
            effects,
        )
        assertEquals(LanguageValue.DE, runBlocking { interactor.loadSettings().language })
        // A single entry shows the confirm click was reported once, with true.
        assertEquals(listOf("restartAppDialogClickEvent true"), analytics)
    }
}
