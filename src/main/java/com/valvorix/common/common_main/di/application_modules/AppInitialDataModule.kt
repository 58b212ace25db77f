/*
 * Builds one AppInitialData snapshot at startup by reading stored settings through the settings
 * component inside runBlocking, so the calling thread waits until every read has returned. The
 * locale code is read first because it feeds both the stored code and the resolved Locale. The
 * remaining values are read in argument order, and the production base URL comes from a string
 * resource.
 */
package com.valvorix.common.common_main.di.application_modules

import android.content.Context
import com.valvorix.common.common_main.CommonStringIds
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_models.domain.settings.findLanguageValue
import com.valvorix.common.common_utils.language.LanguageRepository
import com.valvorix.core.core_settings.di.SettingsComponent
import kotlinx.coroutines.runBlocking
import java.util.Locale

/**
 * Holds no state, so each call performs a fresh set of reads.
 */
class AppInitialDataModule {
    // Reads the stored settings synchronously so they are available at startup.
    fun provideAppInitialData(
        context: Context,
        languagesProvider: LanguageRepository,
        settingsCoreApi: SettingsComponent
    ): AppInitialData = runBlocking {
        // Read once and reused below, so localeCode and appLocale always agree.
        val localeCode = settingsCoreApi.mainSettings.getLocaleCode()
        // The repository's default language value is passed as the fallback for findLanguageValue.
        val languageValue = localeCode.findLanguageValue(
            defaultValue = languagesProvider.getDefaultLanguage().value
        )
        // Arguments are evaluated top to bottom, so each getter finishes before the next one
        // starts.
        AppInitialData(
            productionBaseUrl = context.getString(CommonStringIds.stringConfirm),
            userId = settingsCoreApi.userSettings.getUserId(),
            authToken = settingsCoreApi.userSettings.getUserToken(),
            antiDDOSHeader = settingsCoreApi.networkSettings.getAntiDDOSHeader(),
            baseApiUrl = settingsCoreApi.networkSettings.getEndpointUrl(),
            deviceId = settingsCoreApi.mainSettings.getDeviceId(),
            pushToken = settingsCoreApi.userSettings.getPushToken(),
            appLocale = Locale(languageValue.languageCode, languageValue.countryCode),
            localeCode = localeCode,
            isNetworkMonitorEnabled = settingsCoreApi.mainSettings.getNetworkMonitorIsEnabledFlag(),
            isLogServerIsEnabled = settingsCoreApi.mainSettings.getLogServerIsEnabledFlag(),
            isAdDisabled = settingsCoreApi.networkSettings.isAdDisabled(),
            hasActiveSubscription = settingsCoreApi.networkSettings.hasActiveSubscription(),
            isFakePremiumEnabled = settingsCoreApi.mainSettings.getFakePremiumEnabled(),
            adNativeNewsFeedFrequency = settingsCoreApi.networkSettings.getAdNativeNewsFeedScreenFrequency(),
            adNativePostsFeedFrequency = settingsCoreApi.networkSettings.getAdNativePostsFeedScreenFrequency(),
            adInterstitialScreenNumbersRaw = settingsCoreApi.networkSettings.getAdInterstitialScreenNumbers(),
            isFirebaseTestAppEnabled = settingsCoreApi.mainSettings.getFirebaseTestAppEnabled()
        )
    }
}
