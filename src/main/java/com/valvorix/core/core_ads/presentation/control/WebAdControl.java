package com.valvorix.core.core_ads.presentation.control;

import android.webkit.WebView;

import com.valvorix.core.core_ads.databinding.AdGuidelineBinding;

import kotlin.jvm.functions.Function0;

/**
 * All methods are synchronous. Only getWebView returns a value, and loadAd takes a no-argument
 * callback.
 */
public interface WebAdControl {

    void bindView(AdGuidelineBinding adGuidelineBinding);

    void dispose();

    WebView getWebView();

    void loadAd(AdGuidelineBinding adGuidelineBinding, String str, Function0 function0);

    void pause();

    void reload();
}
