/*
 * Shows a Google Ad Manager banner inside Compose for the match center. The composable hands an
 * AndroidView factory to createAdView, which lets getOrCreateView return the view
 * for that lifecycle owner, screen key and item id, passing createBannerView as the way to build
 * one. The banner sits inside a FrameLayout, starts gone and is made visible by BannerAdListener
 * once an ad loads.
 */
package com.valvorix.core.core_ads.presentation.compose.match_center

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isGone
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valvorix.common.common_ui.presentation.compose.android_view.getOrCreateView
import com.valvorix.common.common_ui.presentation.extensions.setPaddings

@Composable
fun MatchCenterBannerAdView(modifier: Modifier = Modifier, adUnitId: String, itemId: String, screenKey: String) {
    // Read here because the AndroidView factory lambda is not a composable scope; the captured
    // owner is passed on to getOrCreateView.
    val lifecycleOwner = LocalLifecycleOwner.current

    AndroidView(
        factory = { context -> createAdView(lifecycleOwner, screenKey, itemId, adUnitId, context) },
        modifier = modifier.fillMaxWidth().animateContentSize()
    )
}

private fun createAdView(
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
    itemId: String,
    adUnitId: String,
    context: Context
): View {
    return getOrCreateView(
        lifecycleOwner = lifecycleOwner,
        screenKey = screenKey,
        viewKey = itemId
    ) {
        createBannerView(context, adUnitId)
    }
}

private fun createBannerView(context: Context, adUnitId: String): View {
    return FrameLayout(context).apply {
        addView(
            AdManagerAdView(context).apply {
                setPaddings(top = 8)
                // Both sizes are offered, so either a large or a standard banner can fill the
                // slot.
                setAdSizes(AdSize.LARGE_BANNER, AdSize.BANNER)
                this.adUnitId = adUnitId
                // Hidden until the ad has loaded
                isGone = true
                // Only a successful load flips the view back, so a failed request leaves the slot
                // collapsed.
                adListener = BannerAdListener(this)
                // The request starts as soon as the view is built, not when it is attached.
                loadAd(AdManagerAdRequest.Builder().build())
            },
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }
}
