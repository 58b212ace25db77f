package com.valvorix.core.core_ads.domain;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/**
 * Both methods are synchronous. show takes a no-argument Kotlin callback.
 */
public interface FullscreenAdController {

    void dismiss();

    void show(Activity activity, Function0 function0);
}
