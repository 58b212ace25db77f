/*
 * Shows a single-size ad manager banner at the foot of a Compose screen. The composable hosts an
 * Android view obtained through getOrCreateView and built by createFooterAdView. That view is a
 * FrameLayout holding an AdManagerAdView, which starts hidden and requests its ad at once.
 * FooterAdListener then applies the item's margins and reveals the banner when the ad arrives, so
 * the wrap-content height follows the load state.
 */
package com.valvorix.core.core_ads.presentation.compose.footer

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valvorix.common.common_ui.presentation.compose.android_view.getOrCreateView
import com.valvorix.common.common_ui.presentation.extensions.setMargins
import com.valvorix.common.common_ui.presentation.ui_model.ads.AdsFooterBannerUIModel

/**
 * The banner at the foot of a screen, as an Android view kept per screen (screenName) and ad, like
 * the header banner. It takes no space until an ad loads.
 */
@Composable
fun AdsFooterComponent(
    modifier: Modifier = Modifier,
    screenName: String,
    item: AdsFooterBannerUIModel,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The factory is remembered per lifecycle owner, screen name and item, so a change in any of
    // them gives a new factory lambda. The update lambda has no keys, and each time AndroidView
    // applies it the banner's size is measured again.
    AndroidView(
        factory = remember(lifecycleOwner, screenName, item) {
            { context: Context ->
                getOrCreateView(lifecycleOwner, screenName, item.id) { createFooterAdView(context, item) }
            }
        },
        update = remember { { view: View -> view.requestLayout() } },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    )
}

private fun createFooterAdView(context: Context, item: AdsFooterBannerUIModel): View = FrameLayout(context).apply {
    val adView = AdManagerAdView(context).apply {
        setAdSizes(AdSize.BANNER)
        adUnitId = item.adUnitId
        // The banner stays hidden until onAdLoaded. A failed load leaves it gone, because no
        // failure callback is overridden.
        visibility = View.GONE
        // The listener is attached before loadAd, so the load callback cannot arrive without it.
        adListener = FooterAdListener(this, item)
        loadAd(AdManagerAdRequest.Builder().build())
    }
    addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
}

private class FooterAdListener(
    private val view: AdManagerAdView,
    private val item: AdsFooterBannerUIModel,
) : AdListener() {
    override fun onAdLoaded() {
        super.onAdLoaded()
        view.setMargins(top = item.topMarginDp, bottom = item.bottomMarginDp)
        view.visibility = View.VISIBLE
    }
}
