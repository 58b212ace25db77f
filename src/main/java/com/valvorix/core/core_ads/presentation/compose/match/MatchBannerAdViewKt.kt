/*
 * Shows a match-screen banner in Compose through an Android view, with an optional main background
 * behind it. MatchBannerAdView remembers a factory that sends the lifecycle owner, the screen key
 * and model.id to getOrCreateView with a builder. The builder wraps an AdManagerAdView in a
 * FrameLayout, adds fixed targeting and loads the ad while it is hidden. MatchAdListener later
 * applies the margins and shows the view, and animateContentSize smooths the change in height.
 */
package com.valvorix.core.core_ads.presentation.compose.match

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
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valvorix.common.common_models.domain.extensions.requireValue
import com.valvorix.common.common_ui.presentation.compose.android_view.getOrCreateView
import com.valvorix.common.common_ui.presentation.compose.extensions.applyMainBackground
import com.valvorix.common.common_ui.presentation.compose.extensions.optional
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBannerAdUIModel

@Composable
fun MatchBannerAdView(
    modifier: Modifier = Modifier,
    model: MatchBannerAdUIModel,
    screenKey: String
) {
    val lifecycleOwner = LocalLifecycleOwner.current

    // The factory lambda is rebuilt only when lifecycleOwner, screenKey or model changes. Unlike
    // the header banner, no update callback is given here.
    AndroidView(
        factory = remember(lifecycleOwner, screenKey, model) {
            { context: Context ->
                createMatchBannerView(
                    lifecycleOwner = lifecycleOwner,
                    screenKey = screenKey,
                    model = model,
                    context = context
                )
            }
        },
        modifier = modifier
            .optional(model.backgroundMainType != null) {
                applyMainBackground(model.backgroundMainType.requireValue())
            }
            .fillMaxWidth()
            .animateContentSize()
    )
}

private fun createMatchBannerView(
    lifecycleOwner: LifecycleOwner,
    screenKey: String,
    model: MatchBannerAdUIModel,
    context: Context
): View {
    // The lookup uses lifecycle owner, screen key and model.id.
    return getOrCreateView(
        lifecycleOwner,
        screenKey,
        model.id,
        { createMatchAdManagerView(context, model) }
    )
}

private fun createMatchAdManagerView(context: Context, model: MatchBannerAdUIModel): View {
    return FrameLayout(context).apply {
        // These two fixed key-value pairs go on every request from this builder, whatever the
        // model holds.
        val adRequest = AdManagerAdRequest.Builder().apply {
            addCustomTargeting("section_type", "stat")
            addCustomTargeting("page_type", "online")
        }

        val adManagerAdView =
            AdManagerAdView(context).apply {
                // Either of the two sizes may be served, so the final height is not known until
                // the ad loads.
                setAdSizes(AdSize.LARGE_BANNER, AdSize.BANNER)
                adUnitId = model.adUnitId

                // The view starts gone, and its listener is assigned before loadAd. As a result it
                // takes no space until MatchAdListener sees a load.
                visibility = View.GONE
                adListener = MatchAdListener(view = this, model = model)
                loadAd(adRequest.build())
            }
        addView(
            adManagerAdView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )
    }
}
