package com.valvorix.core.core_ads.presentation.control;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * showAd is synchronous and takes a no-argument Kotlin callback.
 */
public interface ActivityAdControl {

    void showAd(Activity activity, Function0 function0);
}
