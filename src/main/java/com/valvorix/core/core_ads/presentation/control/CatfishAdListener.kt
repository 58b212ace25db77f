/*
 * Hides the catfish container and logs the error when its ad fails to load; the success path is
 * handled by CatfishAd's banner callback, so this listener covers only failure.
 */
package com.valvorix.core.core_ads.presentation.control

import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_utils.logger.Logger

class CatfishAdListener(private val layout: FrameLayout) : AdListener() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        layout.setVisibilityState(false)
        Logger.error("ADS catfish failed to load. Error: ${error.message}")
    }
}
