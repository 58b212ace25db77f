/*
 * Reveals a header banner once it has loaded. onAdLoaded applies the model's bottom offset as a
 * margin and then makes the view visible. Other callbacks keep AdListener's default behaviour, so
 * the view stays hidden if loading fails.
 */
package com.valvorix.core.core_ads.presentation.compose.header

import android.view.View
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valvorix.common.common_ui.presentation.extensions.setMargins
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel

class HeaderAdListener(
    private val ad: HeaderAdsBannerUIModel,
    private val view: AdManagerAdView
) : AdListener() {

    override fun onAdLoaded() {
        super.onAdLoaded()

        view.setMargins(
            bottom = ad.bottomOffsetDp
        )
        view.visibility = View.VISIBLE
    }
}
