/*
 * Loads a banner through AdLoader into a caller-supplied FrameLayout and lays a close button over
 * it. bindAd records whether the ad unit id is empty and hides the container at once in that case.
 * Otherwise it builds a loader whose banner callback replaces the container's children with the ad
 * and the button, while CatfishAdListener hides the container if loading fails. The close button
 * calls the caller's callback, then clears and hides the container.
 */
package com.valvorix.core.core_ads.presentation.control

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_ui.presentation.extensions.dpToPx
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_utils.logger.Logger

class CatfishAd : AdContainerControl {

    /**
     * Rewritten on every bindAd call and read later in the load callback, so the most recent
     * binding decides whether a loaded ad is shown.
     */
    private var adUnitEmpty = true

    private fun AdLoader.Builder.getOnAdLoadedListener(
        layout: FrameLayout,
        onAdClosed: () -> Unit
    ) = forAdManagerAdView({ ad: AdManagerAdView ->
        Logger.debug("ADS catfish loaded")
        if (adUnitEmpty) layout.setVisibilityState(false) else {
            layout.setVisibilityState(true)
            // Clearing first keeps repeated loads from stacking ads and buttons; the button is
            // added after the ad so it draws on top of it.
            layout.removeAllViews()
            layout.addView(ad)
            layout.addView(createCloseButton(layout, onAdClosed))
        }
    }, AdSize.BANNER)

    private fun createCloseButton(
        layout: FrameLayout,
        onAdClosed: () -> Unit
    ) = ImageView(layout.context).apply {
        // Close button in the top end corner of the ad
        layoutParams = FrameLayout.LayoutParams(
            layout.context.dpToPx(
                20
            ), layout
                .context.dpToPx(20)
        ).apply { gravity = Gravity.TOP or Gravity.END }
        this.background = ContextCompat.getDrawable(layout.context, DrawableIds.ic_close)
        setOnClickListener {
            onAdClosed.invoke()
            // onAdClosed runs before the views are removed, so the callback still sees the ad in
            // the layout.
            layout.removeAllViews()
            layout.setVisibilityState(false)
        }
    }

    override fun bindAd(container: FrameLayout, adUnitId: String, onAdClosed: () -> Unit) {
        // Example: an empty id sets the flag to true and hides the container without starting any
        // request.
        adUnitEmpty = adUnitId.isEmpty()
        if (adUnitId.isEmpty()) {
            container.setVisibilityState(false)
            return
        }
        AdLoader.Builder(container.context, adUnitId).getOnAdLoadedListener(container, onAdClosed)
            .withAdListener(CatfishAdListener(container)).build()
            .loadAd(AdManagerAdRequest.Builder().build())
    }
}
