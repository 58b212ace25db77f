// Stand-in for the Mobile Ads loader (see MobileAds): every load ends in "no fill".
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

class AdLoader private constructor(private val listener: AdListener?) {
    fun loadAd(request: AdManagerAdRequest) {
        Handler(Looper.getMainLooper()).post { listener?.onAdFailedToLoad(LoadAdError.noFill()) }
    }

    class Builder(private val context: Context, private val adUnitId: String) {
        private var listener: AdListener? = null

        fun forAdManagerAdView(onLoaded: (AdManagerAdView) -> Unit, vararg sizes: AdSize) = this

        fun forCustomFormatAd(
            customFormatId: String,
            onLoaded: (NativeCustomFormatAd) -> Unit,
            onClick: ((NativeCustomFormatAd, String) -> Unit)?,
        ) = this

        fun withAdListener(listener: AdListener) = apply { this.listener = listener }

        fun build() = AdLoader(listener)
    }
}
