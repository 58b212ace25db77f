/*
 * Handles the main screen's startup and settings work: it reads local settings, theme and
 * language, manages the push subscription, and syncs remote config into the network settings.
 * loadStartupData starts syncAppData in the app's io scope and returns at once. syncAppData first
 * works out premium status, then fetches the remote config and stores its endpoint and ad values
 * together with that status, and finally reports the status to analytics. A theme change writes
 * the dark-mode value and then sets the changed flag.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_bl.subscriptions.domain.HasUserActivePremiumInteractor
import com.valvorix.common.common_main.push.PushSettingsInteractor
import com.valvorix.common.common_models.domain.settings.AppLanguageModel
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

    override suspend fun getAppSettings() = settingsLocalSource.loadStartupData()

    /**
     * Unlike getAppSettings and isNotificationPermissionRequested, this read switches to the
     * background dispatcher and does not run on the caller's dispatcher.
     */
    override suspend fun isDarkThemeEnabled(): Boolean = withContext(dispatcherProvider.background) {
        settingsLocalSource.isDarkMode()
    }

    override fun getAvailableLanguages(): List<AppLanguageModel> = languagesProvider.getSupportedLanguages()

    override suspend fun subscribeToNotifications() {
        pushSettingsInteractor.subscribe()
    }

    // The push subscription carries the app language, so it is sent again after a change.
    override suspend fun applyLanguageChange() {
        pushSettingsInteractor.subscribe()
    }

    override suspend fun isNotificationPermissionRequested() = settingsLocalSource.isNotificationPermissionRequested()

    /** Syncs the remote settings in the app scope, so the caller does not wait for them. */
    fun loadStartupData() {
        // Because this is launch, the caller gets no result, and errors from the sync surface in
        // that scope rather than here.
        appScopeProvider.io.launch {
            syncAppData()
        }
    }

    /**
     * Callers that must wait for the sync can call this directly instead of loadStartupData.
     */
    suspend fun syncAppData(): Unit = withContext(dispatcherProvider.background) {
        // A failed or null premium check counts as not premium, so the sync still goes ahead.
        val isPremium = hasUserActivePremiumInteractor.execute().getOrNull() ?: false
        // Every remote value and the premium flag are written in this one call, so the network
        // settings are replaced together.
        remoteConfigSource.fetchAndActivate().also { model ->
            networkSettingsLocalSource.setNetworkSettings(
                antiDDOSHeader = model.antiDDOSHeader,
                endpointUrl = model.endpointUrl,
                adDisabled = model.adDisabled,
                adInterstitialScreenNumbers = model.adInterstitialScreenNumbers,
                adNativeNewsFeedFrequency = model.adNativeNewsFeedFrequency,
                adNativePostsFeedFrequency = model.adNativePostsFeedFrequency,
                adAppOpenUnitId = model.appOpenUnitId,
                adTeaserUnitId = model.adsTeaserUnitId,
                adNativeUnitId = model.adNativeUnitId,
                adCatfishUnitId = model.adCatfishUnitId,
                hasPlayMarketActivePremium = isPremium,
            )
        }
        // This runs only after the settings are stored, so if fetchAndActivate throws, the
        // analytics property is not updated.
        analytics.setUserProperties(UserHasPremiumProperty(hasPremium = isPremium))
    }

    override suspend fun setLanguage(language: LanguageValue?) {
        // A null language leaves the stored locale as it is.
        language?.let { settingsLocalSource.setLocaleCode(it) }
    }

    // The changed flag makes the main screen re-apply the colours on its next settings check.
    override suspend fun changeColorTheme(darkMode: Boolean) {
        settingsLocalSource.setDarkMode(darkMode)
        settingsLocalSource.setAppColorThemeChanged()
    }
}
