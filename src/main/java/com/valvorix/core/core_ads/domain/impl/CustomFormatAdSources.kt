/*
 * Loads Google Ad Manager custom-format native ads and maps each one to a domain model. Each
 * source wraps a CustomFormatAdLoader, which turns the callback-based AdLoader into a suspending
 * call and yields null on failure or when ads are off. The source then hands the ad, usually with
 * its unit id, to its mapper. CommentChatNativeAdSource first needs the ads config and a fetched
 * remote config to choose the unit and the format.
 */
package com.valvorix.core.core_ads.domain.impl

import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.valvorix.common.common_models.domain.ads.AdBettingOddsModel
import com.valvorix.common.common_models.domain.ads.AdBookmakerWidgetModel
import com.valvorix.common.common_models.domain.ads.AdCommentChatNativeBannerModel
import com.valvorix.common.common_models.domain.ads.AdTeaserModel
import com.valvorix.core.core_ads.domain.AdConfigSource
import com.valvorix.core.core_ads.domain.AdFetchSource
import com.valvorix.core.core_ads.domain.AdSlotSource
import com.valvorix.core.core_ads.domain.AdStatusSource
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.mapper.BettingOddsAdMapper
import com.valvorix.core.core_ads.mapper.BookmakerWidgetAdMapper
import com.valvorix.core.core_ads.mapper.PromoAdMapper
import com.valvorix.core.core_ads.mapper.TeaserAdMapper
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

/**
 * Loads one custom-format native ad of customFormatId from adUnitId on the main thread. Null when
 * ads are off or the ad network has nothing to show.
 */
internal class CustomFormatAdLoader(
    private val context: Context,
    private val adsManager: AdsManager,
    private val mainDispatcher: CoroutineDispatcher,
) {
    suspend fun load(adUnitId: String, customFormatId: String): NativeCustomFormatAd? {
        // This is checked before switching threads, so a disabled manager costs no main-thread hop
        // and no request.
        if (!adsManager.isAdsEnabled()) return null
        // The AdLoader is built and started on mainDispatcher, and the caller resumes on its own
        // dispatcher afterwards.
        return withContext(mainDispatcher) {
            // Suspends until one callback fires. The isActive checks stop a second callback, or a
            // late one after cancellation, from resuming again, which would throw.
            suspendCancellableCoroutine { continuation ->
                AdLoader.Builder(context, adUnitId)
                    .forCustomFormatAd(customFormatId, { ad -> if (continuation.isActive) continuation.resume(ad) }, null)
                    .withAdListener(object : AdListener() {
                        // A failed load resumes with null rather than throwing, so callers see a
                        // failure and no fill the same way.
                        override fun onAdFailedToLoad(error: LoadAdError) {
                            if (continuation.isActive) continuation.resume(null)
                        }
                    })
                    .build()
                    .loadAd(AdManagerAdRequest.Builder().build())
            }
        }
    }
}

internal class TeaserAdSource(
    private val loader: CustomFormatAdLoader,
    private val mapper: TeaserAdMapper,
) : AdStatusSource {
    /**
     * A null from the loader short-circuits the let, so the mapper only ever sees a loaded ad,
     * together with the unit id it came from.
     */
    override suspend fun loadStatus(adUnitId: String, customFormatId: String): AdTeaserModel? =
        loader.load(adUnitId, customFormatId)?.let { mapper.map(adUnitId, it) }
}

internal class BookmakerWidgetAdSource(
    private val loader: CustomFormatAdLoader,
    private val mapper: BookmakerWidgetAdMapper,
) : AdSlotSource {
    /**
     * Follows the same path as TeaserAdSource.loadStatus, with the bookmaker widget mapper.
     */
    override suspend fun loadSlot(adUnitId: String, customFormatId: String): AdBookmakerWidgetModel? =
        loader.load(adUnitId, customFormatId)?.let { mapper.map(adUnitId, it) }
}

internal class BettingOddsAdSource(
    private val loader: CustomFormatAdLoader,
    private val mapper: BettingOddsAdMapper,
) : AdConfigSource {
    /**
     * Follows the same path again, with the betting odds mapper.
     */
    override suspend fun loadConfig(adUnitId: String, customFormatId: String): AdBettingOddsModel? =
        loader.load(adUnitId, customFormatId)?.let { mapper.map(adUnitId, it) }
}

/** The native banner among comments and chat messages: unit and position come from the remote config. */
internal class CommentChatNativeAdSource(
    private val loader: CustomFormatAdLoader,
    private val adsManager: AdsManager,
    private val remoteConfigSource: RemoteConfigSource,
    private val mapper: PromoAdMapper,
) : AdFetchSource {
    override suspend fun fetchAll(): AdCommentChatNativeBannerModel? {
        // Without an ads config there is no template id, so nothing is loaded and the remote
        // config is not fetched.
        val adConfig = adsManager.getAdsConfig() ?: return null
        // fetchAndActivate runs on every call, before the ad load starts.
        val remoteConfig = remoteConfigSource.fetchAndActivate()
        // The unit id comes from the remote config and the format id from the ads config's
        // template; the remote banner position goes to the mapper, not the unit id.
        return loader.load(remoteConfig.adNativeCommentUnitId, adConfig.adTemplateId)
            ?.let { mapper.map(it, remoteConfig.adCommentNativeBannerPosition) }
    }
}
