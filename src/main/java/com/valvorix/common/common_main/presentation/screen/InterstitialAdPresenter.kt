package com.valvorix.common.common_main.presentation.screen

import android.app.Activity
import com.valvorix.core.core_ads.domain.FullscreenAdController

class InterstitialAdPresenter(
    private val interstitialSource: FullscreenAdController,
) {
    private var adReady: Boolean = false

    fun setAdReady(ready: Boolean) {
        adReady = ready
    }

    /**
     * When no ad is ready the callback runs at once; otherwise it is passed to show, once: the
     * next ad waits until it is marked ready again.
     */
    fun showAdThen(activity: Activity, onAdDismissed: () -> Unit) {
        if (adReady) interstitialSource.show(activity, onAdDismissed).also { adReady = false }
        else onAdDismissed()
    }
}
