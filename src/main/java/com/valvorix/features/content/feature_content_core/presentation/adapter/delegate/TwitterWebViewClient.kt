/*
 * Hides a progress bar and shows the WebView when a page finishes, and sends link clicks out as
 * view intents. Both callbacks act on the views from the constructor, not on the view argument.
 */
package com.valvorix.features.content.feature_content_core.presentation.adapter.delegate

import android.content.ActivityNotFoundException
import android.content.Intent
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.valvorix.common.common_ui.presentation.extensions.setVisibilityState
import com.valvorix.common.common_utils.logger.Logger

// Shows the page once loaded and opens clicked links in the Twitter app, or in any app that can handle them.
class TwitterWebViewClient internal constructor(
    private val progressBar: ProgressBar,
    private val webView: WebView
) : WebViewClient() {

    override fun onPageFinished(
        view: WebView?,
        url: String?
    ) {
        Logger.log("onPageFinished")
        Logger.log(url.toString())

        progressBar.setVisibilityState(isVisible = false)
        webView.setVisibilityState(isVisible = true)
    }

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ): Boolean {
        // With no URL there is nothing to open, so false lets the WebView load the request itself.
        if (request?.url == null) {
            Logger.log("TWITTER shouldOverrideUrlLoading false")
            return false
        }
        try {
            webView.context?.run {
                Intent(Intent.ACTION_VIEW, request.url).apply {
                    // When this package is not installed, the pinned intent throws
                    // ActivityNotFoundException, which leads to the fallback.
                    setPackage("com.twitter.android")
                    startActivity(this)
                }
            }
        } catch (e: ActivityNotFoundException) {
            Logger.error(e)
            try {
                // This fallback has no package, so the system may pick any activity for the URL.
                // If it fails too, false hands loading back to the WebView.
                webView.context?.startActivity(Intent(Intent.ACTION_VIEW, request.url))
            } catch (e: Exception) {
                Logger.error(e)
                return false
            }
        }
        Logger.log("TWITTER shouldOverrideUrlLoading true")
        return true
    }

}
