package com.valvorix.core.core_ads.presentation.control

import android.widget.FrameLayout

/** Puts the ad of adUnitId into a container; onAdClosed runs when the user closes it. */
interface AdContainerControl {
    fun bindAd(container: FrameLayout, adUnitId: String, onAdClosed: () -> Unit)
}
