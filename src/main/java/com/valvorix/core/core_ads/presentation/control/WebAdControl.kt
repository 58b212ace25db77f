package com.valvorix.core.core_ads.presentation.control

import android.webkit.WebView
import com.valvorix.core.core_ads.databinding.AdGuidelineBinding

/** A web embed ad (the Dugout video) kept in one WebView and moved between ad containers. */
interface WebAdControl {
    fun bindView(binding: AdGuidelineBinding)

    fun dispose()

    fun getWebView(): WebView?

    fun loadAd(binding: AdGuidelineBinding, data: String, onCloseClick: () -> Unit)

    fun pause()

    fun reload()
}
