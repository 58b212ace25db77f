/*
 * Passes appId, AdType.Interstitial and the activity into a builder chain on CAS, then makes two
 * calls on CAS.settings; all of this runs only while CAS.manager is null, so later calls do nothing.
 */
package com.valvorix.core.core_ads.presentation.control

import android.app.Activity
import com.cleversolutions.ads.AdType
import com.cleversolutions.ads.android.CAS

class CleverAdsInterstitial(private val appId: String) : VisibilityControl {

    override fun showInterstitial(activity: Activity) {
        if (CAS.manager == null) {
            CAS.buildManager().withManagerId(appId).withAdTypes(
                AdType.Interstitial,
            ).withTestAdMode(false).initialize(activity)
            CAS.settings.loadingMode = 5
            CAS.settings.allowInterstitialAdsWhenVideoCostAreLower(true)
        }
    }
}
