/*
 * Loads an app open ad through the Google Mobile Ads SDK and keeps it cached for later retrieval.
 * loadAppOpenAd switches to the main dispatcher and suspends until AppOpenLoadCallback resumes it
 * with the wrapped ad or an AdException. getAppOpenAd only hands back whatever is cached. The
 * loading and showing flags and the cached AdModel are shared state that the load callback and the
 * full screen callback update from SDK events. Clearing the cache on dismissal or on a show
 * failure means a fresh load is needed before another ad can be returned.
 */
package com.valvorix.core.core_ads.domain.impl

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.valvorix.common.common_models.domain.errors.AdException
import com.valvorix.common.common_utils.coroutines.CoroutineDispatchers
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_ads.domain.AdsDataSource
import com.valvorix.core.core_ads.domain.AdsManager
import com.valvorix.core.core_ads.models.AdModel
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal class AppOpenSourceImpl(
    private val applicationContext: Context,
    private val adsManager: AdsManager,
    private val dispatcherProvider: CoroutineDispatchers
) : AdsDataSource {

    /**
     * Set by onAdLoaded and reset to null by the full screen callback once the ad is dismissed or
     * fails to show.
     */
    private var appOpenAd: AdModel? = null
    /**
     * Guards against overlapping loads: a second loadAppOpenAd call made while this is true fails
     * at once instead of starting another SDK request.
     */
    private var loading = false
    /**
     * Becomes true in onAdShowedFullScreenContent, and getAppOpenAd throws while it stays true.
     */
    private var showing = false
    /**
     * A single instance is attached to every ad that gets loaded, so all of them report into the
     * same flags and cache.
     */
    private val fullScreenCallback = AppOpenFullScreenCallback()

    override suspend fun loadAppOpenAd(adUnitId: String): AdModel? = withContext(dispatcherProvider.main) {
        return@withContext suspendCancellableCoroutine { continuation ->
            if (!adsManager.isAdsEnabled()) {
                // This check runs before the loading flag is touched, so a disabled-ads failure
                // leaves the flag false.
                continuation.resumeWithException(AdException("Could not load app open ad, because ads disabled"))
                return@suspendCancellableCoroutine
            }
            if (loading) {
                continuation.resumeWithException(AdException("AppOpen ad is already loading"))
                return@suspendCancellableCoroutine
            }
            // Set before the SDK call and cleared in both load callbacks, whichever outcome
            // arrives.
            loading = true
            AppOpenAd.load(
                applicationContext,
                adUnitId,
                AdManagerAdRequest.Builder().build(),
                AppOpenLoadCallback(continuation)
            )
        }
    }


    override suspend fun getAppOpenAd(): AdModel? = withContext(dispatcherProvider.main) {
        if (!adsManager.isAdsEnabled()) {
            throw AdException("Could not load app open ad, because ads disabled")
        }
        if (showing) {
            throw AdException("AppOpen ad is already showing")
        }
        // Returns null when no ad has been loaded yet or when the last one was consumed; reading
        // the ad here does not clear the cache.
        return@withContext appOpenAd
    }

    inner class AppOpenLoadCallback(private val continuation: CancellableContinuation<AdModel?>) :
        AppOpenAd.AppOpenAdLoadCallback() {
        override fun onAdLoaded(ad: AppOpenAd) {
            Logger.info("AppOpen Ad was loaded")
            appOpenAd = AdModel(ad)
            // Attaching the shared callback is what lets the dismissal of this ad clear the cache
            // and reset the showing flag.
            appOpenAd?.ad?.fullScreenContentCallback = fullScreenCallback
            loading = false
            if (appOpenAd != null) {
                continuation.resumeWith(Result.success(appOpenAd))
            } else {
                continuation.resumeWithException(AdException("ADS failed to initialize app open ad"))
            }
        }

        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
            // Cleared before resuming, so the caller can retry a load right after catching the
            // exception.
            loading = false
            continuation.resumeWithException(AdException(loadAdError.message))
        }
    }

    inner class AppOpenFullScreenCallback : FullScreenContentCallback() {
        override fun onAdDismissedFullScreenContent() {
            Logger.info("AppOpen onAdDismissedFullScreenContent")
            super.onAdDismissedFullScreenContent()
            // After this runs, getAppOpenAd returns null until another load succeeds.
            appOpenAd = null
            showing = false
        }

        override fun onAdFailedToShowFullScreenContent(adError: AdError) {
            Logger.info("AppOpen onAdFailedToShowFullScreenContent")
            super.onAdFailedToShowFullScreenContent(adError)
            appOpenAd = null
            showing = false
        }

        override fun onAdShowedFullScreenContent() {
            super.onAdShowedFullScreenContent()
            showing = true
        }
    }
}
