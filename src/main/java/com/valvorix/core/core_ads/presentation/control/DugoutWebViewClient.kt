package com.valvorix.core.core_ads.presentation.control

import android.webkit.WebViewClient

/** The Dugout embed's pages and links stay inside its WebView. */
internal class DugoutWebViewClient : WebViewClient()
