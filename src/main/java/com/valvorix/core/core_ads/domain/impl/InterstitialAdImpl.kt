/*
 * Drives interstitial ads through the CAS mediation manager. dismiss requests an interstitial
 * load, and show displays a ready ad or else requests a load and continues without one. The atomic
 * loading flag blocks repeated load requests, and adListener clears it when the load result
 * arrives. adListener is registered on the manager's load events while a load is requested and
 * removed once an ad is shown. Every path through show invokes afterAdCallback exactly once, or
 * hands it to the show callback.
 */
package com.valvorix.core.core_ads.domain.impl

import android.app.Activity
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.AdCallback
import com.cleversolutions.ads.AdLoadCallback
import com.cleversolutions.ads.AdStatusHandler
import com.cleversolutions.ads.android.CAS
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_ads.domain.FullscreenAdController
import java.util.concurrent.atomic.AtomicBoolean

internal class InterstitialAdImpl() : FullscreenAdController {

    /**
     * True from a load request until adListener reports the load result; it is also reset straight
     * away when an ad is already ready.
     */
    private val loading = AtomicBoolean(false)

    override fun dismiss() {
        val manager = CAS.manager
        if (manager != null) {
            if (loading.get()) {
                Logger.warning("Interstitial ad is loading")
                return
            }
            loading.set(true)
            // Adds adListener only when the event list has no first entry; if any other listener
            // is already there, adListener is not added.
            if (manager.onAdLoadEvent.firstOrNull() == null) {
                manager.onAdLoadEvent.add(adListener)
            }
            // Nothing needs loading here, so the flag is released at once and a later call can
            // proceed.
            if (manager.isInterstitialReady) {
                Logger.warning("Interstitial ad is ready")
                loading.set(false)
            } else {
                manager.loadInterstitial()
            }
        } else {
            Logger.warning("CAS manager is not initialized")
        }
    }

    override fun show(
        activity: Activity,
        afterAdCallback: () -> Unit
    ) {
        val manager = CAS.manager
        if (manager == null) {
            // Invoked even without an SDK manager, so the caller's flow continues.
            afterAdCallback.invoke()
            Logger.warning("CAS manager is not initialized")
            return
        }
        if (manager.isFullscreenAdVisible) {
            Logger.warning("Interstitial ad is already showing")
            afterAdCallback.invoke()
        } else if (!manager.isInterstitialReady) {
            Logger.warning("Interstitial ad is not ready")
            // Starts a load so that a later show can succeed, then continues without an ad.
            dismiss()
            afterAdCallback.invoke()
        } else {
            manager.showInterstitial(activity, InterstitialShowCallback(afterAdCallback))
            // Detached once the ad is shown; the next dismiss adds it back if the event list is
            // empty.
            manager.onAdLoadEvent.remove(adListener)
        }
    }

    private inner class InterstitialShowCallback(private val afterAdCallback: () -> Unit) :
        AdCallback {
        override fun onShowFailed(message: String) {
            Logger.warning("Interstitial ad show failed. Message: $message")
            dismiss()
            // Requests a replacement ad and lets the caller continue.
            afterAdCallback.invoke()
        }

        override fun onClicked() {
            Logger.info("Interstitial ad clicked")
        }

        override fun onShown(ad: AdStatusHandler) {
            Logger.info("Interstitial ad shown")
            // The caller continues as soon as the ad appears, not when it closes.
            afterAdCallback.invoke()
        }

        override fun onClosed() {
            Logger.info("Interstitial ad closed")
        }

        override fun onComplete() {
            Logger.info("Interstitial ad completed")
            // Preloads the next interstitial after the current one completes.
            dismiss()
        }
    }

    private val adListener: AdLoadCallback = object : AdLoadCallback {
        override fun onAdFailedToLoad(type: AdType, error: String?) {
            Logger.warning("Interstitial ad failed to load. Error: $error")
            loading.set(false)
        }

        override fun onAdLoaded(type: AdType) {
            Logger.info("Interstitial ad loaded")
            loading.set(false)
        }
    }
}
