/*
 * Contract for putting a promo banner into a container, with callbacks for a fullscreen ad and for
 * closing, plus a large-screen flag.
 */
package com.valvorix.common.common_main.presentation.control;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

public interface CatfishPromoViewController {

    void showBanner(
        FrameLayout container,
        Function0 onShowFullscreenAd,
        Function0 onCloseAd,
        boolean isLargeScreenBannerAllowed
    );
}
