package com.valvorix.core.core_ads

import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_ads.di.AdsDependencies
import com.valvorix.core.core_ads.di.DaggerAdsComponent
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponentHolder
import com.valvorix.core.core_settings.buildSettingsComponent
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AdsComponentTest {

    private fun adsManager(subscribed: Boolean) = DaggerAdsComponent.builder().setDependencies(
        object : AdsDependencies {
            private val utils = buildAppComponent()
            override fun remoteSettings() = RemoteSettingsComponentHolder.get().create().getRemoteConfigSource()
            override fun appInitialize() = AppInitialData(
                productionBaseUrl = "", userId = "", authToken = "", antiDDOSHeader = "",
                baseApiUrl = "", deviceId = "device-1", pushToken = "",
                appLocale = Locale("uk"), localeCode = "uk", isNetworkMonitorEnabled = false,
                isFirebaseTestAppEnabled = false, isLogServerIsEnabled = false, isAdDisabled = false,
                hasActiveSubscription = subscribed, adNativeNewsFeedFrequency = 10, adNativePostsFeedFrequency = 5,
                adInterstitialScreenNumbersRaw = "2,5,x", isFakePremiumEnabled = false,
            )
            override fun context() = RuntimeEnvironment.getApplication()
            override fun appTypeHolder() = utils.appTypeHolder
            override fun coroutineDispatchers() = utils.dispatchers
            override fun eventMediator() = utils.eventMediator
            override fun networkSettings() = buildSettingsComponent().networkSettings
        },
    ).build().adsConfig()

    @Test
    fun theInterstitialComesAtTheConfiguredScreenNumbersAndNeverForASubscriber() {
        val free = adsManager(subscribed = false)
        assertEquals(listOf(false, true, false, false, true), (1..5).map { free.isAdVisible(it) })

        val subscriber = adsManager(subscribed = true)
        assertEquals(listOf(false, false), listOf(2, 5).map { subscriber.isAdVisible(it) })
    }
}
