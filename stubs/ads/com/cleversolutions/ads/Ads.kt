// Stand-in for the CAS (Clever Ads Solutions) mediation SDK: no ad network answers here, so an
// interstitial never becomes ready: every load reports a failure ("No fill") to the listeners.
package com.cleversolutions.ads

import android.app.Activity

enum class AdType { Banner, Interstitial, Rewarded, Native, AppOpen }

interface AdStatusHandler {
    val network: String
}

interface AdCallback {
    fun onShown(ad: AdStatusHandler) {}
    fun onShowFailed(message: String) {}
    fun onClicked() {}
    fun onComplete() {}
    fun onClosed() {}
}

interface AdLoadCallback {
    fun onAdLoaded(type: AdType)
    fun onAdFailedToLoad(type: AdType, error: String?)
}

class MediationSettings internal constructor() {
    var loadingMode: Int = 0
    var interstitialWhenVideoCostLower = false
        private set

    fun allowInterstitialAdsWhenVideoCostAreLower(allow: Boolean) {
        interstitialWhenVideoCostLower = allow
    }
}

class MediationManager internal constructor(val managerId: String, val adTypes: Set<AdType>) {
    val onAdLoadEvent: MutableList<AdLoadCallback> = java.util.concurrent.CopyOnWriteArrayList()

    val isInterstitialReady: Boolean
        get() = false

    val isFullscreenAdVisible: Boolean
        get() = false

    fun loadInterstitial() {
        onAdLoadEvent.forEach { it.onAdFailedToLoad(AdType.Interstitial, "No fill") }
    }

    fun showInterstitial(activity: Activity, callback: AdCallback?) {
        callback?.onShowFailed("No fill")
    }
}
