package com.valvorix.core.core_ads.presentation.control

import android.app.Activity

/** Full-screen ads between screens. */
interface VisibilityControl {
    fun showInterstitial(activity: Activity)
}
