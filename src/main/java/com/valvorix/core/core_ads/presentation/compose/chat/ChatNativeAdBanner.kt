/*
 * Shows an ad manager banner row in a chat list through AndroidView. The composable fetches or
 * builds a cached view via getOrCreateView. createChatAdView builds a FrameLayout around an
 * AdManagerAdView that requests an ad once, when it is created, and stays gone until that ad
 * loads.
 */
package com.valvorix.core.core_ads.presentation.compose.chat

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valvorix.common.common_models.domain.ads.AaBannerModel
import com.valvorix.common.common_ui.presentation.compose.android_view.getOrCreateView

/**
 * The AA banner row among chat messages: an ad manager banner for adModel's ad unit, kept per
 * lifecycle owner and row id so scrolling does not request it again; hidden until it loads.
 */
@Composable
fun ChatNativeAdBanner(
    modifier: Modifier = Modifier,
    adModel: AaBannerModel,
    itemId: String,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The factory lambda is remembered per lifecycle owner, model and item id, so a new key
    // combination fetches or builds a different view.
    AndroidView(
        factory = remember(lifecycleOwner, adModel, itemId) {
            { context: Context ->
                getOrCreateView(lifecycleOwner, "chat", itemId, { createChatAdView(context, adModel) })
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
    )
}

private fun createChatAdView(context: Context, adModel: AaBannerModel): View =
    FrameLayout(context).apply {
        val adView = AdManagerAdView(context).apply {
            // The large banner size is listed first and the standard banner second, so the ad
            // server may fill either size.
            setAdSizes(AdSize.LARGE_BANNER, AdSize.BANNER)
            adUnitId = adModel.adUnitId
            // The view stays gone until onAdLoaded, so a failed or empty load takes no space, and
            // animateContentSize smooths the row's growth when the ad appears.
            visibility = View.GONE
            adListener = object : AdListener() {
                override fun onAdLoaded() {
                    visibility = View.VISIBLE
                }
            }
            loadAd(AdManagerAdRequest.Builder().build())
        }
        // The frame matches the row's width and wraps its height, so it collapses while the ad
        // view is gone.
        addView(adView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
