/*
 * Shows or hides a Compose premium promo banner inside a given FrameLayout, forwarding its
 * subscribe and close clicks to the caller's callbacks.
 */
package com.valvorix.common.common_main.presentation.control

import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import com.valvorix.common.common_ui.presentation.compose.common.CatfishPremiumPromoBannerView
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState

internal class CatfishPromoViewControllerImpl  : CatfishPromoViewController {
    override fun showCatfishPromo(
        container: FrameLayout,
        onCatfishPromoCloseClick: () -> Unit,
        onCatfishPromoSubscribeClick: () -> Unit,
        shouldShow: Boolean
    ) {
        if (!shouldShow) {
            container.setVisibilityState(false)
            container.removeAllViews()
        } else {
            // Clearing first keeps a single banner even when this is called repeatedly with
            // shouldShow true; the hide branch also removes views, so the old banner view is
            // dropped.
            container.removeAllViews()
            container.setVisibilityState(true)
            container.addView(
                ComposeView(container.context).apply {
                    setContent {
                        CatfishPremiumPromoBannerView(
                            onSubscribeClick = onCatfishPromoSubscribeClick,
                            onCloseClick = onCatfishPromoCloseClick
                        )
                    }
                }
            )
        }
    }
}
