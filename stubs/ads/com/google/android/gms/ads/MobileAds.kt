// Stand-in for the Google Mobile Ads SDK: there is no ad server here. Every ad request ends
// with "no fill" (LoadAdError code 3), so no ad is ever shown; the app's ad code runs as it would
// when no ad is available.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus

object MobileAds {
    @Volatile
    var isAppMuted = false
        private set

    @JvmStatic
    fun initialize(context: Context, listener: (InitializationStatus) -> Unit) {
        listener(InitializationStatus(emptyMap<String, AdapterStatus>()))
    }

    @JvmStatic
    fun setAppMuted(muted: Boolean) {
        isAppMuted = muted
    }
}
