package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_main.push.PushSettingsInteractor
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.coroutines.MainDispatchers
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.common.common_utils.result_api.getOrNull
import com.valvorix.core.analytics.core_analytics_api.domain.AnalyticsTracker
import com.valvorix.core.analytics.core_analytics_api.domain.model.UserHasPremiumProperty
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import com.valvorix.core.core_settings.domain.models.AppStartupModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MainActivityInteractorImpl(
    private val analytics: AnalyticsTracker,
    private val settingsLocalSource: SettingsLocalSource,
    private val pushSettingsInteractor: PushSettingsInteractor,
    private val remoteConfigSource: RemoteConfigSource,
    private val dispatcherProvider: CoroutineDispatchers,
    private val networkSettingsLocalSource: NetworkSettingsLocalSource,
    private val languagesProvider: LanguageRepository,
    private val appScopeProvider: MainDispatchers,
    private val hasUserActivePremiumInteractor: HasUserActivePremiumInteractor,
) : MainActivityInteractor {

    override suspend fun getSettingsState() = settingsLocalSource.getSettingsState()

    override suspend fun clearSessionState() {
        settingsLocalSource.clearSessionState()
    }

    /**
     * Runs on the background dispatcher, so callers on the main thread do not block on the
     * settings read.
     */
    override suspend fun isDarkMode(): Boolean = withContext(dispatcherProvider.background) {
        settingsLocalSource.isDarkMode()
    }

    override val languages: List<LanguageValue>
        get() = languagesProvider.getSupportedLanguages()

    override suspend fun loadStartupData(): AppStartupModel = withContext(dispatcherProvider.background) {
        // The push settings sync is awaited before the startup model is read.
        pushSettingsInteractor.sync()
        // Remote settings are synced in the app scope so startup does not wait for them
        appScopeProvider.io.launch {
            syncAppData()
        }
        // The stored flag is replaced: onboarding shows on the first session, or on any session
        // until it has been marked as shown.
        settingsLocalSource.getAppStartupModel().let { model ->
            model.copy(
                shouldShowOnboarding = model.isFirstSession || !model.isOnboardingShown
            )
        }
    }

    override fun disablePushNotifications() {
        pushSettingsInteractor.disable()
    }

    /**
     * Saves the stored startup model with isSessionStarted set to true and the same onboarding
     * rule as loadStartupData; other fields keep their stored values.
     */
    override suspend fun setSessionStartedRelatedSettings(): Unit = withContext(dispatcherProvider.background) {
        settingsLocalSource.getAppStartupModel().also { model ->
            model.copy(
                isSessionStarted = true,
                isDarkMode = model.isDarkMode,
                shouldShowOnboarding = model.isFirstSession || !model.isOnboardingShown,
                sessionCount = model.sessionCount
            ).also { newModel ->
                settingsLocalSource.saveAppStartupModel(newModel)
            }
        }
    }

    suspend fun syncAppData(): Unit = withContext(dispatcherProvider.background) {
        // A failed or null premium check counts as not premium, so the remote settings sync still
        // runs.
        val isPremium = hasUserActivePremiumInteractor.execute().getOrNull() ?: false
        // Copies the remote config fields into the local network settings, along with the premium
        // flag read above.
        remoteConfigSource.fetchAndActivate().also { model ->
            networkSettingsLocalSource.updateSettings(
                antiDDOS = model.antiDDOSHeader,
                baseUrl = model.endpointUrl,
                isAdDisabled = model.adDisabled,
                interstitialAdScreenNumbers = model.adInterstitialScreenNumbers,
                adFrequencyNewsFeed = model.adNativeNewsFeedFrequency,
                adFrequencyPosts = model.adNativePostsFeedFrequency,
                appOpenUnitId = model.appOpenUnitId,
                adsTeaserUnitId = model.adsTeaserUnitId,
                adNativeUnitId = model.adNativeUnitId,
                adCatfishUnitId = model.adCatfishUnitId,
                isPremiumUser = isPremium,
            )
        }
        // Tracked only after the settings update, so an exception from the remote config or the
        // update skips this event.
        analytics.track(property = UserHasPremiumProperty(hasPremium = isPremium))
    }

    override suspend fun getSessionState() = settingsLocalSource.getSessionState()

    override suspend fun setLanguage(language: LanguageValue) = settingsLocalSource.setLanguage(language)

    override suspend fun setDarkMode(darkMode: Boolean) = settingsLocalSource.setDarkMode(darkMode)

    override suspend fun resetSettings() = settingsLocalSource.resetSettings()
}
