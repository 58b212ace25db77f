/*
 * Builds the ads graph from its Dagger component with controllable dependencies and checks what
 * callers can observe. The ads() helper varies only the subscription flag and whether the remote
 * config fetch works. The other dependencies come from the shared app component or a settings
 * component. Several checks depend on the main looper, so those tests idle it before asserting.
 */
package com.valvorix.core.core_ads

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_utils.buildAppComponent
import com.valvorix.core.core_ads.di.AdsComponent
import com.valvorix.core.core_ads.di.AdsDependencies
import com.valvorix.core.core_ads.di.DaggerAdsComponent
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_remote_settings.di.RemoteSettingsComponentHolder
import com.valvorix.core.core_remote_settings.domain.models.RemoteConfigModel
import com.valvorix.core.core_settings.buildSettingsComponent
import com.valvorix.features.content.feature_content_core.R
import com.valvorix.features.content.feature_content_core.databinding.ContentListBinding
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ads graph the app builds: the interstitial rule, the catfish banner, the app-open ad and the Dugout embed (the ad SDK stand-in never fills). */
@RunWith(RobolectricTestRunner::class)
class AdsComponentTest {
    private val utils = buildAppComponent()

    /** [offline]: the remote config fetch fails, so its fallback (every feed frequency 0) is what the app reads. */
    private fun ads(subscribed: Boolean = false, offline: Boolean = false): AdsComponent = DaggerAdsComponent.builder().setDependencies(
        object : AdsDependencies {
            override fun remoteSettings() = if (offline) object : RemoteConfigSource {
                override suspend fun fetchAndActivate() = RemoteConfigModel.createDefault()
            } else RemoteSettingsComponentHolder.get().create().getRemoteConfigSource()
            override fun appInitialize() = AppInitialData(
                productionBaseUrl = "", userId = "", authToken = "", antiDDOSHeader = "",
                baseApiUrl = "", deviceId = "device-1", pushToken = "",
                appLocale = Locale("uk"), localeCode = "uk", isNetworkMonitorEnabled = false,
                isFirebaseTestAppEnabled = false, isLogServerIsEnabled = false, isAdDisabled = false,
                hasActiveSubscription = subscribed, adNativeNewsFeedFrequency = if (offline) 0 else 10, adNativePostsFeedFrequency = if (offline) 0 else 5,
                adInterstitialScreenNumbersRaw = "2,5,x", isFakePremiumEnabled = false,
            )
            override fun context() = RuntimeEnvironment.getApplication()
            override fun appTypeHolder() = utils.appTypeHolder
            override fun coroutineDispatchers() = utils.dispatchers
            override fun eventMediator() = utils.eventMediator
            override fun networkSettings() = buildSettingsComponent().networkSettings
        },
    ).build()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theInterstitialComesAtTheConfiguredScreenNumbersAndNeverForASubscriber() {
        val free = ads(subscribed = false).adsConfig()
        // For screens 1 to 5 only 2 and 5, the configured numbers, are expected to show the
        // interstitial.
        assertEquals(listOf(false, true, false, false, true), (1..5).map { free.isAdVisible(it) })

        val subscriber = ads(subscribed = true).adsConfig()
        // A subscriber gets no interstitial even at the configured numbers 2 and 5.
        assertEquals(listOf(false, false), listOf(2, 5).map { subscriber.isAdVisible(it) })
    }

    @Test
    fun withTheRemoteConfigUnreachableANewsPageStillComesBackWithItsAd() {
        val manager = ads(offline = true).adsConfig()
        val news = (1..5).map { NewsItem(id = "n$it", title = "n", commentsCount = 0, date = 0L) }
        var page: List<ListItem>? = null
        // The suspend call runs under runBlocking on its own daemon thread, joined for at most 10
        // s. A hung call cannot keep the JVM alive, and page is still null if the join times out.
        val loader = Thread { page = runBlocking { manager.addNativeToNewsIfAdsEnabled(2, news, AdManagerRequestModel()).first } }
        loader.isDaemon = true
        loader.start()
        loader.join(10_000)
        // Even with every frequency at 0, the ad is expected at index 2, the same number passed as
        // the first argument, with the news order kept.
        assertEquals(listOf("n1", "n2", "ad", "n3", "n4", "n5"), page?.map { (it as? NewsItem)?.id ?: "ad" })
    }

    @Test
    fun aCatfishBannerWithNoFillOrNoAdUnitHidesItsContainer() {
        val catfish = ads().analyticsControl()
        val noUnit = FrameLayout(RuntimeEnvironment.getApplication())
        // An empty ad unit hides the container at once, without the looper running.
        catfish.bindAd(noUnit, "") {}
        assertEquals(View.GONE, noUnit.visibility)

        val container = FrameLayout(RuntimeEnvironment.getApplication())
        catfish.bindAd(container, "/catfish") {}
        // With a unit the container stays visible until the load result is delivered on the main
        // looper. After idling, the lack of fill hides it.
        assertEquals(View.VISIBLE, container.visibility)
        idle()
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun anAppOpenAdWithNoFillFails() {
        val source = ads().adsTracker()
        val results = mutableListOf<String?>()
        // The load runs on the main dispatcher. idle() drives it to completion, and runCatching
        // keeps the failure message instead of letting it propagate.
        CoroutineScope(utils.dispatchers.main).launch {
            results += runCatching { source.loadAppOpenAd("/app-open") }.exceptionOrNull()?.message
        }
        idle()
        assertEquals(listOf("No fill."), results)
    }

    @Test
    fun theDugoutEmbedKeepsOneWebViewThatMovesToTheNextContentPage() {
        val dugout = ads().adsController()
        // Each call inflates a fresh fragment_base_content layout and returns its ads banner
        // binding, giving a separate content page.
        fun page() = ContentListBinding.bind(LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.fragment_base_content, null)).adsBanner
        val first = page()
        var closed = 0
        dugout.loadAd(first, "<div>video</div>") { closed++ }
        // The embed is expected as the banner container's first child, with the outer ad container
        // shown.
        val web = first.adBannerContainer.getChildAt(0)
        assertTrue(web is WebView && first.adContainer.visibility == View.VISIBLE)
        first.adCloseButton.performClick()
        assertEquals(1, closed)

        // Binding the first page again is expected to hide its ad container.
        dugout.bindView(first)
        assertEquals(View.GONE, first.adContainer.visibility)
        val second = page()
        dugout.loadAd(second, "<div>other</div>") {}
        // The same WebView instance moves into the second page and leaves the first container
        // empty, since a view can have only one parent.
        assertSame(web, second.adBannerContainer.getChildAt(0))
        assertEquals(0, first.adBannerContainer.childCount)
    }
}
