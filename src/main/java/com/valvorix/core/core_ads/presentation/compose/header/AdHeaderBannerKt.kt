/*
 * Shows a single-size header banner in Compose by hosting an Android view. AdHeaderBanner gives
 * AndroidView a remembered factory. The factory passes the lifecycle owner, the screen key and
 * ad.itemId to getOrCreateView, along with a builder lambda. That builder wraps an AdManagerAdView
 * in a FrameLayout and starts loading it. The banner stays hidden until HeaderAdListener reports a
 * load and applies the bottom offset.
 */
package com.valvorix.core.core_ads.presentation.compose.header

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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valvorix.common.common_ui.presentation.compose.android_view.getOrCreateView
import com.valvorix.common.common_ui.presentation.ui_model.ads.HeaderAdsBannerUIModel

/**
 * Hosts a header ad banner as an Android view; the view is requested through getOrCreateView
 * instead of being built directly.
 */
@Composable
fun AdHeaderBanner(
    modifier: Modifier = Modifier,
    screenKey: String,
    ad: HeaderAdsBannerUIModel
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // remember keeps one factory lambda across recompositions and builds a new one only when
    // lifecycleOwner, screenKey or ad changes. The update lambda has no keys, so it is created
    // once, and it re-measures the hosted view each time AndroidView runs an update.
    AndroidView(
        factory = remember(lifecycleOwner, screenKey, ad) {
            { context: Context ->
                createAdHeaderView(
                    lifecycleOwner = lifecycleOwner,
                    screenKey = screenKey,
                    ad = ad,
                    context = context
                )
            }
        },
        /**
         * Updating height and margins
         */
        update = remember { { view: View -> view.requestLayout() } },
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
    )
}

/**
 * The builder lambda is passed to getOrCreateView without being run here, so whether a new view is
 * built is up to that call.
 */
private fun createAdHeaderView(
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
    ad: HeaderAdsBannerUIModel,
    context: Context
): View {
    return getOrCreateView(
        lifecycleOwner,
        screenKey,
        ad.itemId,
        { createAdHeaderAdManagerView(context, ad) }
    )
}

private fun createAdHeaderAdManagerView(
    context: Context,
    ad: HeaderAdsBannerUIModel
): View {
    return FrameLayout(context).apply {
        val adManagerAdView =
            AdManagerAdView(context).apply {
                setAdSizes(AdSize.BANNER)
                adUnitId = ad.adUnitId

                // The view starts gone so the slot takes no height before a fill. Only the
                // listener sets it visible, so a failed load leaves it hidden.
                visibility = View.GONE
                adListener =
                    HeaderAdListener(
                        view = this,
                        ad = ad
                    )
                // The listener is set before loadAd so that a load callback cannot arrive while no
                // listener is attached.
                loadAd(AdManagerAdRequest.Builder().build())
            }

        addView(
            adManagerAdView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }
}
