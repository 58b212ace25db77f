/*
 * Makes the wrapped banner view visible when its ad loads; no other ad event changes the view.
 */
package com.valvorix.core.core_ads.presentation.compose.match_center

import androidx.core.view.isVisible
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdView

class BannerAdListener(private val view: AdManagerAdView) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()
        view.isVisible = true
    }
}
