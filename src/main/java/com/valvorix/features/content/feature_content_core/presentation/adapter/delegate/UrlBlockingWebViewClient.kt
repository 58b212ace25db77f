/*
 * Hands back a WebView client that claims every URL load request, so the WebView itself never
 * loads a new page.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

// Keeps the WebView from navigating away when a link is clicked.
class UrlBlockingWebViewClient internal constructor() : WebViewClient() {

    /**
     * The answer is true even when the view or the request is null.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean = true

}
