/*
 * Decides whether ads may be shown and splices native ad entries into feed, post and news lists at
 * counted gaps, alongside banner, content and unit-id lookups. init must run first. It creates a
 * main-dispatcher scope and seeds the enable flag, gap sizes and interstitial screen numbers from
 * appInitialData. A background remote-config fetch then overwrites them, and subscription-status
 * events keep adEnabled current. Those fields are the shared state that the insertion and lookup
 * methods read, and gated methods return null or the input list unchanged while adEnabled is
 * false. Each insertion method returns the new list plus how many more countable items remain
 * before the next ad would be due.
 */
package com.valvorix.core.core_ads.domain.impl

import com.valvorix.common.common_models.domain.FeedItem
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.event.BooleanEvent
import com.valvorix.common.common_models.domain.news.NewsItem
import com.valvorix.common.common_models.domain.posts.UserPost
import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.common.common_models.domain.ads.AdContentModel
import com.valvorix.common.common_models.domain.ads.AdManagerRequestModel
import com.valvorix.common.common_models.domain.ads.AdNativeModel
import com.valvorix.common.common_models.domain.ads.AdPostscriptModel
import com.valvorix.common.common_models.domain.ads.AdUnit
import com.valvorix.common.common_models.domain.ads.AdsBannerModel
import com.valvorix.common.common_models.domain.ads.AdsFooterBannerModel
import com.valvorix.common.common_models.domain.ads.AdsHeaderBannerModel
import com.valvorix.common.common_models.domain.app_initialize.AppInitialData
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.event_mediator.EventMediator
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.network_settings.NetworkSettingsLocalSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID

/**
 * Until init runs, adEnabled stays false, so every gated method returns null or its input
 * unchanged.
 */
class AdsManagerImpl(
    private val useTestAds: Boolean,
    private val bannerAdUnit: String,
    private val postscriptAdUnit: String,
    private val remoteConfigSource: RemoteConfigSource,
    private val appInitialData: AppInitialData,
    private val dispatcherProvider: CoroutineDispatchers,
    private val eventMediator: EventMediator,
    private val networkSettingsLocalSource: NetworkSettingsLocalSource,
) : AdsManager {

    /**
     * Created in init. The SupervisorJob means a failure in the config load does not cancel the
     * event collector, and the reverse holds too.
     */
    private var adScope: CoroutineScope? = null
    /**
     * Screen numbers for which isAdVisible can report true.
     */
    private var adPositions: List<Int> = listOf()
    /**
     * In addNativeToNewsIfAdsEnabled this field is the repeat gap, counted in NewsItem entries;
     * the parameter of the same name there only sets the first gap.
     */
    private var firstInsertPosition: Int = 0
    /**
     * Repeat gap for addNativeToPostsIfAdsEnabled, counted in UserPost entries.
     */
    private var postsInsertStep: Int = 0
    /**
     * Written from init, from the withContext(main) block and from the collector on adScope, and
     * read by every gated method.
     */
    private var adEnabled: Boolean = false

    override fun init() {
        // Because the scope's default dispatcher is main, launches that name no dispatcher, such
        // as the event collector, run on main.
        adScope = CoroutineScope(SupervisorJob() + dispatcherProvider.main)
        // Runs synchronously before the background fetch, so the fields hold usable values at
        // once; the fetch overwrites them later.
        applyRemoteConfig()
        adScope?.launch(dispatcherProvider.background) {
            loadRemoteConfigAndInit()
        }
        collectAppLifecycleEvents()
    }

    private fun applyRemoteConfig() {
        // Any one of the three flags turns ads off.
        val isAdsDisabled = appInitialData.isAdDisabled || appInitialData.hasActiveSubscription || appInitialData.isFakePremiumEnabled
        adEnabled = !isAdsDisabled
        firstInsertPosition = appInitialData.adNativeNewsFeedFrequency
        postsInsertStep = appInitialData.adNativePostsFeedFrequency
        val interstitialIntervals = appInitialData.adInterstitialScreenNumbersRaw
        // For example, "3,7,x" gives [3, 7]. Entries that don't parse, including ones padded with
        // spaces, are dropped, and an empty string gives an empty list.
        adPositions = interstitialIntervals.split(",").asSequence().map {
            it.toIntOrNull()
        }.filterNotNull().toList()
    }

    /**
     * Fetches on the background dispatcher, then switches to main for the writes so they happen on
     * the same dispatcher as the collector's writes.
     */
    private suspend fun loadRemoteConfigAndInit() {
        val config = remoteConfigSource.fetchAndActivate()
        val adsDisabledLocal = networkSettingsLocalSource.isAdsDisabledLocal()
        val hasActiveSubscription = networkSettingsLocalSource.hasActiveSubscription()
        val isFakePremiumEnabled = appInitialData.isFakePremiumEnabled
        withContext(dispatcherProvider.main) {
            // Unlike applyRemoteConfig, the subscription flag here comes from local settings
            // rather than from appInitialData.
            adEnabled = !config.adDisabled && !adsDisabledLocal && !hasActiveSubscription && !isFakePremiumEnabled
            firstInsertPosition = config.adNativeNewsFeedFrequency
            postsInsertStep = config.adNativePostsFeedFrequency
            adPositions = config.adInterstitialScreenNumbers.split(",").asSequence().map {
                it.toIntOrNull()
            }.filterNotNull().toList()
        }
    }

    private fun collectAppLifecycleEvents() {
        adScope?.launch {
            // Collects for as long as adScope lives. Emissions that are not a BooleanEvent, or
            // whose value is not a Boolean, are ignored.
            eventMediator.observe("premium_subscription_status_updated").collect { booleanEvent ->
                if (booleanEvent is BooleanEvent) {
                    val isActiveSubscription = booleanEvent.value as? Boolean ?: return@collect
                    val remoteConfig = remoteConfigSource.fetchAndActivate()
                    val subsAdsDisabled = remoteConfig.adDisabled
                    val localAdsDisabled = networkSettingsLocalSource.isAdsDisabledLocal()
                    val isFakePremiumEnabled = appInitialData.isFakePremiumEnabled
                    // Stored in local settings, which is where loadRemoteConfigAndInit reads the
                    // subscription flag.
                    networkSettingsLocalSource.setHasActiveSubscription(isActiveSubscription)
                    // An active subscription alone disables ads. Ending one re-enables them only
                    // if the remote, local and fake-premium flags are all off.
                    adEnabled =
                        !(subsAdsDisabled || localAdsDisabled || isActiveSubscription || isFakePremiumEnabled)
                }
            }
        }
    }

    /**
     * Walks the list counting only FeedItem entries and inserts a fresh native ad each time a gap
     * fills. The walk starts at the first existing ad, or at index 0 when there is none; an ad at
     * index 0 is treated as none. Starting from 0, the first gap is firstInsertPosition, otherwise
     * it is interval. Example: five FeedItems with both values 2 become F F A F F A F, and the
     * returned next interval is 2 - 1 = 1.
     */
    override suspend fun addNativeToContentItemsIfAdsEnabled(
        firstInsertPosition: Int,
        interval: Int,
        items: List<ListItem>,
        request: AdManagerRequestModel,
    ): Pair<List<ListItem>, Int?> {
        if (!adEnabled) return items to null
        val mutableFeedItems = items.toMutableList()
        val currentAdsIndex = mutableFeedItems.indexOfFirst { it is AdNativeModel }.takeIf {
            it != -1
        } ?: 0

        Logger.log("ADS insert : firstInsertPosition=$firstInsertPosition currentAdsIndex=$currentAdsIndex")

        val firstStep = if (currentAdsIndex != 0) interval else firstInsertPosition
        var currentIndex = currentAdsIndex
        // Move past the required number of feed items; -1 means the list ended first
        var counted = 0
        // Bounds are checked before each read, so running out of items sets -1, which prevents any
        // further insertion.
        while (counted < firstStep) {
            if (currentIndex >= mutableFeedItems.size) {
                currentIndex = -1
                break
            }
            if (mutableFeedItems[currentIndex] is FeedItem) {
                counted++
            }
            currentIndex++
        }

        // An ad is only inserted while the index is inside the list, so none is appended after the
        // last item, even when a gap fills exactly at the end.
        while (currentIndex < mutableFeedItems.size && currentIndex != -1) {
            // The ad lands at currentIndex, so the next walk starts on it; since it is not a
            // FeedItem, it is stepped over without being counted.
            mutableFeedItems.add(currentIndex, createNativeAd(request))
            Logger.log("ADS insert position: $currentIndex")

            counted = 0
            while (counted < interval) {
                if (currentIndex >= mutableFeedItems.size) {
                    currentIndex = -1
                    break
                }
                if (mutableFeedItems[currentIndex] is FeedItem) {
                    counted++
                }
                currentIndex++
            }
        }
        // Counts the FeedItems after the last ad and subtracts them from interval. The result is
        // null when the list holds no ad at all.
        val lastAdIndex = mutableFeedItems.indexOfLast { it is AdNativeModel }
        val nextAdInterval = if (lastAdIndex != -1) {
            val subList = mutableFeedItems.subList(lastAdIndex, mutableFeedItems.size)
            val newsInSublistSize = subList.filterIsInstance<FeedItem>().size
            interval - newsInSublistSize
        } else {
            null
        }
        return mutableFeedItems to nextAdInterval
    }

    /**
     * Each call yields a new ad with its own id, or null while ads are disabled.
     */
    override suspend fun saveAd(request: AdManagerRequestModel): AdNativeModel? {
        return if (adEnabled) {
            createNativeAd(request)
        } else {
            null
        }
    }

    override suspend fun getAdsAppOpenUnitId(): String {
        return if (!useTestAds) {
            "ca-app-pub-3940256099942544/3419835294"
        } else {
            remoteConfigSource.fetchAndActivate().appOpenUnitId
        }
    }

    override suspend fun resetAds(): List<String> {
        return listOf(
            "/YOUR_NETWORK_CODE/Android_Online_Odds_Widget_1",
            "/YOUR_NETWORK_CODE/Android_Online_Odds_Widget_2",
            "/YOUR_NETWORK_CODE/Android_Online_Odds_Widget_3",
        )
    }

    /**
     * Fetches remote config on every call, but only once ads are enabled.
     */
    override suspend fun getAdsCatfishModel(): AdUnit? {
        if (!adEnabled) return null
        val config = remoteConfigSource.fetchAndActivate()
        return AdUnit(adUnitId = selectBannerUnitId(config.adCatfishUnitId))
    }

    /**
     * Uses the same walk as the content method, but counts UserPost entries, takes its repeat gap
     * from postsInsertStep, and stops after one ad when that step is zero or less.
     */
    override suspend fun addNativeToPostsIfAdsEnabled(
        firstInsertPosition: Int,
        items: List<ListItem>,
        request: AdManagerRequestModel,
    ): Pair<List<ListItem>, Int?> {
        if (!adEnabled) return items to null
        // Copied to a local so a value written by the config load or the collector while this call
        // suspends in createNativeAd cannot change the step partway through.
        val postsInsertStep = this.postsInsertStep
        val mutableItems = items.toMutableList()
        val currentAdsIndex = mutableItems.indexOfFirst { it is AdNativeModel }.takeIf {
            it != -1
        } ?: 0

        Logger.log("ADS insert : firstInsertPosition=$firstInsertPosition currentAdsIndex=$currentAdsIndex")

        val firstStep = if (currentAdsIndex != 0) postsInsertStep else firstInsertPosition
        var currentIndex = currentAdsIndex
        // Move past the required number of posts; -1 means the list ended first
        var counted = 0
        while (counted < firstStep) {
            if (currentIndex >= mutableItems.size) {
                currentIndex = -1
                break
            }
            // Here only UserPost entries count toward a gap. Otherwise the walk matches
            // addNativeToContentItemsIfAdsEnabled.
            if (mutableItems[currentIndex] is UserPost) {
                counted++
            }
            currentIndex++
        }

        while (currentIndex < mutableItems.size && currentIndex != -1) {
            mutableItems.add(currentIndex, createNativeAd(request))
            Logger.log("ADS insert position: $currentIndex")
            // With a step of zero, currentIndex would stay on the new ad and the loop would keep
            // inserting at the same place, so it stops here instead.
            if (postsInsertStep <= 0) break

            counted = 0
            while (counted < postsInsertStep) {
                if (currentIndex >= mutableItems.size) {
                    currentIndex = -1
                    break
                }
                if (mutableItems[currentIndex] is UserPost) {
                    counted++
                }
                currentIndex++
            }
        }
        val lastAdIndex = mutableItems.indexOfLast { it is AdNativeModel }
        val nextAdInterval = if (lastAdIndex != -1) {
            val subList = mutableItems.subList(lastAdIndex, mutableItems.size)
            val newsInSublistSize = subList.filterIsInstance<UserPost>().size
            // Example: with a step of 3 and one UserPost after the last ad, the next ad is due
            // after 3 - 1 = 2 more posts.
            postsInsertStep - newsInSublistSize
        } else {
            null
        }
        return mutableItems to nextAdInterval
    }

    /**
     * Reflects the latest write, so the value can change after init's fetch or after a
     * subscription event.
     */
    override fun isAdsEnabled(): Boolean = adEnabled

    /**
     * Both conditions must hold: with adPositions [3, 7], itemId 7 gives true only while ads are
     * enabled.
     */
    override fun isAdVisible(itemId: Int): Boolean {
        return adPositions.contains(itemId) && adEnabled
    }

    /**
     * Returns a fixed string chosen by useTestAds alone, with no config read and no adEnabled
     * check.
     */
    override suspend fun trackAdClick(): String {
        return if (useTestAds) "YOUR_CUSTOM_FORMAT_ID_4" else "10063170"
    }

    /**
     * Skips the remote fetch entirely while ads are disabled.
     */
    override suspend fun getAdsDugoutContent(): String {
        return if (!adEnabled) "" else remoteConfigSource.fetchAndActivate().adsDugoutContent
    }

    /**
     * Returns a fixed string chosen by useTestAds, regardless of adEnabled.
     */
    override suspend fun fetchPrices(): String {
        return if (useTestAds) {
            "YOUR_CUSTOM_FORMAT_ID_2"
        } else {
            "10063170"
        }
    }

    /**
     * Returns a fixed string chosen by useTestAds, with no config read.
     */
    override suspend fun loadInterstitial(): String {
        return if (useTestAds) {
            "/YOUR_NETWORK_CODE/Android_AppOpen_2"
        } else {
            "ca-app-pub-3940256099942544/3419835294"
        }
    }

    override suspend fun loadNative(): String =
        if (useTestAds) "/YOUR_NETWORK_CODE/Android_AppOpen_1" else "ca-app-pub-3940256099942544/3419835294"

    /**
     * Returns the same fixed list on every call, whether or not ads are enabled.
     */
    override suspend fun refreshAds(): List<String> = listOf(
        "/YOUR_NETWORK_CODE/Android_Bookmaker_Logo1",
        "/YOUR_NETWORK_CODE/Android_Bookmaker_Logo2",
        "/YOUR_NETWORK_CODE/Android_Bookmaker_Logo3",
        "/YOUR_NETWORK_CODE/Android_Bookmaker_Logo4",
        "/YOUR_NETWORK_CODE/Android_Bookmaker_Logo5",
    )

    override suspend fun getAdsTeaserUnitId(): String {
        return if (useTestAds) remoteConfigSource.fetchAndActivate().adsTeaserUnitId else "/6499/example/native"
    }

    /**
     * Returns null while ads are disabled; otherwise it reads the unit id from a fresh config
     * fetch.
     */
    override suspend fun getAdsCommentAABanner(): AaBannerModel? {
        if (!adEnabled) return null
        return AaBannerModel(
            id = selectBannerUnitId(
                remoteConfigSource.fetchAndActivate().adCommentAABannerUnitId
            )
        )
    }

    /**
     * A random UUID makes each inserted ad a distinct item, even when several share one request
     * model. The unit id is read from local settings on every call.
     */
    private suspend fun createNativeAd(requestModel: AdManagerRequestModel): AdNativeModel =
        AdNativeModel(
            id = UUID.randomUUID().toString(),
            adUnitId = networkSettingsLocalSource.getNativeAdUnitId(),
            adManagerRequestModel = requestModel,
        )

    /**
     * Returns null while ads are disabled; otherwise it fetches the config on every call.
     */
    override suspend fun getAdsHeaderBannerModel(): AdsHeaderBannerModel? {
        if (!adEnabled) return null
        val config = remoteConfigSource.fetchAndActivate()
        return AdsHeaderBannerModel(id = selectBannerUnitId(config.adsHeaderBannerUnitId))
    }

    /**
     * Returns null while ads are disabled; otherwise it fetches the config on every call.
     */
    override suspend fun getAdsFooterBannerModel(): AdsFooterBannerModel? {
        if (!adEnabled) return null
        val config = remoteConfigSource.fetchAndActivate()
        return AdsFooterBannerModel(id = selectBannerUnitId(config.adsFooterUnitId))
    }

    /**
     * Each call builds a new content ad with its own id, or returns null while ads are disabled.
     */
    override suspend fun markAdShown(request: AdManagerRequestModel): AdContentModel? {
        return if (adEnabled) {
            createContentAd(request)
        } else {
            null
        }
    }

    /**
     * Fetches the remote config once for each unit: adInreadLarge feeds the native slot and
     * adInreadSmall the banner slot.
     */
    private suspend fun createContentAd(request: AdManagerRequestModel): AdContentModel =
        AdContentModel(
            id = UUID.randomUUID().toString(),
            nativeAdUnitId = selectNativeUnitId(remoteConfigSource.fetchAndActivate().adInreadLarge),
            bannerAdUnitId = selectBannerUnitId(remoteConfigSource.fetchAndActivate().adInreadSmall),
            adManagerRequestModel = request,
        )

    /**
     * Counts NewsItem entries. The firstInsertPosition parameter sets only the first gap, and only
     * when the walk starts at index 0; the repeat gap comes from the field loaded from
     * adNativeNewsFeedFrequency.
     */
    override suspend fun addNativeToNewsIfAdsEnabled(
        firstInsertPosition: Int,
        items: List<ListItem>,
        request: AdManagerRequestModel,
    ): Pair<List<ListItem>, Int?> {
        if (!adEnabled) return items to null
        val newsFeedFrequency = firstInsertPosition
        // The this. prefix is needed because the parameter of the same name shadows the field.
        val interval = this.firstInsertPosition

        val mutableFeedItems = items.toMutableList()
        val currentAdsIndex = mutableFeedItems.indexOfFirst { it is AdNativeModel }.takeIf {
            it != -1
        } ?: 0

        Logger.log("ADS insert : firstInsertPosition=$firstInsertPosition currentAdsIndex=$currentAdsIndex")

        val firstStep = if (currentAdsIndex != 0) interval else newsFeedFrequency
        var currentIndex = currentAdsIndex
        // Move past the required number of news items; -1 means the list ended first
        var counted = 0
        while (counted < firstStep) {
            if (currentIndex >= mutableFeedItems.size) {
                currentIndex = -1
                break
            }
            if (mutableFeedItems[currentIndex] is NewsItem) {
                counted++
            }
            currentIndex++
        }

        while (currentIndex < mutableFeedItems.size && currentIndex != -1) {
            mutableFeedItems.add(currentIndex, createNativeAd(request))
            Logger.log("ADS insert position: $currentIndex")
            // Stops after one ad when the repeat gap is zero or less, since the walk would
            // otherwise never move past the new ad.
            if (interval <= 0) break

            counted = 0
            while (counted < interval) {
                if (currentIndex >= mutableFeedItems.size) {
                    currentIndex = -1
                    break
                }
                if (mutableFeedItems[currentIndex] is NewsItem) {
                    counted++
                }
                currentIndex++
            }
        }
        val lastAdIndex = mutableFeedItems.indexOfLast { it is AdNativeModel }
        val nextAdInterval = if (lastAdIndex != -1) {
            val subList = mutableFeedItems.subList(lastAdIndex, mutableFeedItems.size)
            val newsInSublistSize = subList.filterIsInstance<NewsItem>().size
            // Example: with an interval of 4 and three NewsItems after the last ad, one more news
            // item is needed before the next ad.
            interval - newsInSublistSize
        } else {
            null
        }
        return mutableFeedItems to nextAdInterval
    }

    /**
     * Returns null while ads are disabled; otherwise it reads the unit from a fresh config fetch.
     */
    override suspend fun getAdsBannerModel(): AdsBannerModel? {
        if (!adEnabled) return null
        return AdsBannerModel(
            id = selectBannerUnitId(
                remoteConfigSource.fetchAndActivate().adBannerUnit
            )
        )
    }

    /**
     * Returns a fixed string chosen by useTestAds, regardless of adEnabled.
     */
    override suspend fun fetchNextAd(): String {
        return if (useTestAds) {
            "YOUR_CUSTOM_FORMAT_ID_3"
        } else {
            "10063170"
        }
    }

    private fun selectBannerUnitId(id: String): String =
        if (!useTestAds) "/6499/example/banner"
        else id

    private fun selectNativeUnitId(id: String): String =
        if (!useTestAds) "/6499/example/native"
        else id

    private fun getAdMobNativeId(): String =
        if (useTestAds) "YOUR_CUSTOM_FORMAT_ID_1"
        else "10063170"

    private fun getNativeUnitId(): String =
        if (useTestAds) postscriptAdUnit
        else "/6499/example/native"

    /**
     * Each call produces a new id, so repeated requests never share a model.
     */
    private fun createAdRequestInfo(): AdPostscriptModel {
        return AdPostscriptModel(
            id = UUID.randomUUID().toString(),
            adUnitId = getNativeUnitId(),
            adTemplateId = getAdMobNativeId(),
        )
    }

    /**
     * Returns null while ads are disabled; otherwise it builds a fresh model on each call.
     */
    override fun getAdsConfig(): AdPostscriptModel? {
        return if (adEnabled) createAdRequestInfo() else null
    }

    private companion object
}
