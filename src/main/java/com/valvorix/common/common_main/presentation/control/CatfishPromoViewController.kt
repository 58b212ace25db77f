/*
 * Contract for the catfish promo in its container: shown or hidden, with callbacks for closing
 * and for subscribing.
 */
package com.valvorix.common.common_main.presentation.control

import android.widget.FrameLayout

interface CatfishPromoViewController {

    fun showCatfishPromo(
        container: FrameLayout,
        onCatfishPromoCloseClick: () -> Unit,
        onCatfishPromoSubscribeClick: () -> Unit,
        shouldShow: Boolean,
    )
}
