/*
 * Builds the ads manager with ads turned off for the user. It first stores the local ads-disabled
 * flag in the given network settings, then builds an ads component whose init data also mark ads
 * disabled. That data sets zero feed frequencies, no interstitial screen numbers, an API base at
 * serverUrl and the given locale. Remote config comes from the remote settings holder. App type,
 * dispatchers and the event mediator come from the passed app component.
 */
package com.valvorix.core.core_ads.di

import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.di.AppComponent
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponentHolder
import com.valvorix.core.core_settings.di.SettingsComponent
import java.util.Locale
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment

/** The app's ads manager with ads off for the user (the caller sets setAdsDisabledLocal(false) back), its API at [serverUrl]. */
fun adsOffManager(serverUrl: String, localeCode: String, settings: SettingsComponent, utils: AppComponent) =
    runBlocking { settings.networkSettings.setAdsDisabledLocal(true) }.let {
        DaggerAdsComponent.builder().setDependencies(
            object : AdsDependencies {
                override fun remoteSettings() = RemoteSettingsComponentHolder.get().create().getRemoteConfigSource()
                override fun appInitialize() = AppInitialData(
                    productionBaseUrl = "", userId = "", authToken = "", antiDDOSHeader = "",
                    baseApiUrl = serverUrl, deviceId = "device-1", pushToken = "",
                    appLocale = Locale(localeCode), localeCode = localeCode, isNetworkMonitorEnabled = false,
                    isFirebaseTestAppEnabled = false, isLogServerIsEnabled = false, isAdDisabled = true,
                    hasActiveSubscription = false, adNativeNewsFeedFrequency = 0, adNativePostsFeedFrequency = 0,
                    adInterstitialScreenNumbersRaw = "", isFakePremiumEnabled = false,
                )
                override fun context() = RuntimeEnvironment.getApplication()
                override fun appTypeHolder() = utils.appTypeHolder
                override fun coroutineDispatchers() = utils.dispatchers
                override fun eventMediator() = utils.eventMediator
                // The same settings component that received the flag is handed to the ads graph,
                // so it reads the stored value.
                override fun networkSettings() = settings.networkSettings
            },
        ).build().adsConfig()
    }
