/*
 * Passes appId, AdType.Interstitial and the activity into a builder chain on a, then makes two
 * calls on a.d(); all of this runs only while a.b() returns null, so later calls do nothing.
 */
package com.valvorix.core.core_ads.presentation.control

import android.app.Activity
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.a

class CleverAdsInterstitial(private val appId: String) : VisibilityControl {

    override fun showInterstitial(activity: Activity) {
        if (a.b() == null) {
            a.a().d(appId).a(
                AdType.Interstitial,
            ).b(false).c(activity)
            a.d().g(5)
            a.d().j(true)
        }
    }
}
