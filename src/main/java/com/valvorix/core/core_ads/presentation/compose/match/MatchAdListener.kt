/*
 * Reveals a match banner once it has loaded by setting top and bottom margins from the model and
 * then making the view visible. No other callback is overridden, so a failed load leaves the view
 * hidden.
 */
package com.valvorix.core.core_ads.presentation.compose.match

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valvorix.common.common_ui.presentation.extensions.setMargins
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel

class MatchAdListener(
    private val model: MatchBannerAdUIModel,
    private val view: AdManagerAdView
) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()

        view.setMargins(
            top = model.topMarginDp,
            bottom = model.bottomMarginDp
        )
        view.visibility = View.VISIBLE
    }
}
