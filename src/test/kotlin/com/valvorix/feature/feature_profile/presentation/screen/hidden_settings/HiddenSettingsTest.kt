/*
 * Drives the hidden settings view model built by its factory, with each dependency made from the
 * app's real settings stores, a SettingsApiHolder over them and a SettingsRepositoryImpl. Every
 * viewModel() call creates a fresh view model over the same stores, so a second instance stands
 * for reopening the screen and reads whatever the first one stored. Side effects from every
 * instance in a test go into one shared list, collected on a Main-dispatcher scope that is
 * cancelled afterwards. Tests store starting values first, then open the screen and wait for its
 * state to load.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.viewmodel.MutableCreationExtras
import com.valvorix.common.common_bl.page.di.SettingsApiHolder
import com.valvorix.common.common_bl.settings.di.SettingsSource
import com.valvorix.common.common_main.push.firebase.FirebaseTestAppOptionProvider
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common.common_utils.recordCalls
import com.valvorix.common.common_utils.unused
import com.valvorix.common.common_utils.waitForMain
import com.valvorix.core.core_navigation_api.NavigationRouter
import com.valvorix.core.core_network.source.PushSettingsSource
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponentHolder
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.feature.feature_profile.data.repository.SettingsRepositoryImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.CheckEnabledCustomEnvInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.CopyCurrentPushTokenInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.GetCurrentCustomEnvInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.GetIsAdEnabledInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.QaEndpointInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.ResetCustomEnvInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.SaveAdEnableStateInteractorImpl
import com.valvorix.feature.feature_profile.domain.interactor.hidden_settings.impl.StageEndpointInteractorImpl
import com.valvorix.feature.feature_profile.domain.push.FirebaseTestAppDisposable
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The hidden (debug) settings' view model as its factory builds it, over the app's settings stores. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HiddenSettingsTest {
    private val utils = buildAppComponent()
    private val settings = buildSettingsComponent()
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * This list is shared by every view model a test opens, so effects from a reopened screen
     * would add to it.
     */
    private val effects = mutableListOf<HiddenSettingsSideEffect>()

    @After
    fun stop() = scope.cancel()

    /**
     * The settings API used by the network monitor, log server, Firebase test app and premium
     * interactors, built over the same stores as the repository.
     */
    private val settingsApi = SettingsApiHolder.create(object : SettingsSource {
        override fun userDataSource() = settings.userSettings
        override fun mainSettings() = settings.mainSettings
        override fun resultHandler() = utils.resultHandler
        override fun remoteConfigSource() = RemoteSettingsComponentHolder.get().create().getRemoteConfigSource()
        override fun dateUtils() = utils.dateUtils
    })

    /**
     * Custom endpoints and the push token go through this repository. The same instance is used
     * for every view model and for the direct reset in the endpoint test.
     */
    private val repository = SettingsRepositoryImpl(
        settingsLocalSource = settings.mainSettings,
        userDataLocalSource = settings.userSettings,
        pushSettingsNetworkSource = unused<PushSettingsSource>(),
        dispatcherProvider = utils.dispatchers,
        languagesProvider = object : LanguageRepository {
            override fun getCurrentLanguage() = AppLanguageModel(true, LanguageValue.UK)
            override fun getDefaultLanguage() = AppLanguageModel(false, LanguageValue.EN)
            override fun getSupportedLanguages() = listOf(getCurrentLanguage(), getDefaultLanguage())
        },
        networkSettingsLocalSource = settings.networkSettings,
        resultHandler = utils.resultHandler,
    )

    private fun viewModel(): HiddenSettingsViewModel {
        // The check-enabled and current-endpoint interactors get the same base URL, so both judge
        // the stored endpoint against it.
        val prodBaseUrl = "https://prod.example/graphql"
        val viewModel = HiddenSettingsViewModelFactory(
            navigator = { recordCalls(NavigationRouter::class.java, mutableListOf()) },
            copyCurrentPushTokenInteractor = {
                CopyCurrentPushTokenInteractorImpl(
                    repository,
                    RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager,
                )
            },
            checkEnabledStageEndpointInteractor = { CheckEnabledCustomEnvInteractorImpl(prodBaseUrl, repository) },
            getCurrentCustomEnvInteractor = { GetCurrentCustomEnvInteractorImpl(prodBaseUrl, repository) },
            setProdEnvInteractor = { ResetCustomEnvInteractorImpl(repository) },
            setEnabledStageEndpointInteractor = { StageEndpointInteractorImpl("https://stage.example/graphql", repository) },
            getIsAdEnabledInteractor = { GetIsAdEnabledInteractorImpl(settings.networkSettings, utils.resultHandler) },
            saveAdEnableStateInteractor = { SaveAdEnableStateInteractorImpl(settings.networkSettings, utils.resultHandler) },
            setNetworkMonitorEnabledInteractor = { settingsApi.setNetworkMonitorEnabledInteractor },
            checkNetworkMonitorEnabledInteractor = { settingsApi.checkNetworkMonitorEnabledInteractor },
            setLogServerEnabledInteractor = { settingsApi.setLogServerEnabledInteractor },
            checkLogServerEnabledInteractor = { settingsApi.checkLogServerEnabledInteractor },
            checkIsFirebaseTestAppEnabledInteractor = { settingsApi.checkIsFirebaseTestAppEnabledInteractor },
            setFirebaseTestAppEnabledInteractor = { settingsApi.notificationSettingsInteractor },
            firebaseTestAppDisposable = { unused<FirebaseTestAppDisposable>() },
            checkIfFirebaseTestAppSupportedInteractor = { FirebaseTestAppOptionProvider(utils.appTypeHolder) },
            getQAEndpointInteractor = { QaEndpointInteractorImpl("https://qa.example/graphql") },
            setFakePremiumEnabledInteractor = { settingsApi.profileSettingsInteractor },
            getFakePremiumEnabledInteractor = { settingsApi.getFakePremiumEnabledInteractor },
        ).create(HiddenSettingsViewModel::class.java, MutableCreationExtras())
        // The collector starts as soon as the view model exists, before any action the test takes
        // on it.
        scope.launch { viewModel.container.sideEffectFlow.collect { effects += it } }
        return viewModel
    }

    /** Stores the given switches, then opens the screen and waits until it has read them all (fake premium is read last). */
    private fun openWith(networkMonitor: Boolean): HiddenSettingsViewModel {
        runBlocking {
            settingsApi.setNetworkMonitorEnabledInteractor.execute(networkMonitor)
            // Fake premium is stored as true so that the wait for it below can end; with false it
            // would never become true.
            settingsApi.profileSettingsInteractor.execute(true)
        }
        return viewModel().also { viewModel -> waitForMain { viewModel.container.stateFlow.value.fakePremiumEnabled } }
    }

    @Test
    fun aToggledNetworkMonitorIsThereWhenTheScreenOpensAgain() {
        val first = openWith(networkMonitor = false)
        // The stored false is read back before the toggle is changed.
        assertFalse(first.container.stateFlow.value.isNetworkMonitorEnabled)
        first.setNetworkMonitorChecked(true)
        // The switch is set through the view model, which stores it as well as updating the state.
        waitForMain { first.container.stateFlow.value.isNetworkMonitorEnabled }

        val reopened = viewModel()
        // Fake premium is the last value read, so once it shows, the network monitor value has
        // loaded too.
        waitForMain { reopened.container.stateFlow.value.fakePremiumEnabled }
        assertTrue(reopened.container.stateFlow.value.isNetworkMonitorEnabled)
    }

    @Test
    fun anAppliedEndpointIsStoredAndRestartsTheAppAndResettingItTurnsTheCustomEndpointOff() {
        // The custom endpoint is reset first, so the screen opens with it off whatever an earlier
        // run stored.
        runBlocking { ResetCustomEnvInteractorImpl(repository).execute() }
        val viewModel = openWith(networkMonitor = false)
        assertFalse(viewModel.container.stateFlow.value.customUrlEnabled)
        viewModel.setCustomEnv("https://stage.example/graphql")
        // Applying the stage URL emits UrlApplied and then RestartApp, in that order, from the
        // first view model only.
        waitForMain { effects.size >= 2 }
        assertEquals(listOf(HiddenSettingsSideEffect.UrlApplied, HiddenSettingsSideEffect.RestartApp), effects)

        val reopened = viewModel()
        // The reopened screen reads the stored stage URL and shows the custom endpoint as on.
        waitForMain { reopened.container.stateFlow.value.customUrlEnabled }
        assertTrue(reopened.container.stateFlow.value.customUrlEnabled)

        // Resetting turns the custom endpoint off and clears the shown base URL.
        reopened.resetEnvToDefault()
        waitForMain { !reopened.container.stateFlow.value.customUrlEnabled }
        assertFalse(reopened.container.stateFlow.value.customUrlEnabled)
        assertEquals("", reopened.container.stateFlow.value.customBaseUrl)
    }
}
