package com.valvorix.core.core_ads.presentation.control;

import android.widget.FrameLayout;

import kotlin.jvm.functions.Function0;

/**
 * bindAd is synchronous. The Function0 is a no-argument Kotlin callback.
 */
public interface AdContainerControl {

    void bindAd(FrameLayout frameLayout, String str, Function0 function0);
}
