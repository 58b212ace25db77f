package com.valvorix.core.core_ads.domain

import android.app.Activity

/** The interstitial: dismiss() starts loading the next one; show() runs afterAdCallback whatever happens. */
interface FullscreenAdController {
    fun dismiss()

    fun show(activity: Activity, afterAdCallback: () -> Unit)
}
