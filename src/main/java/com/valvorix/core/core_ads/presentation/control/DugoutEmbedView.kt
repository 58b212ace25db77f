/*
 * Hosts an HTML embed in one WebView that survives rebinds and is moved between containers of an
 * AdGuidelineBinding. loadAd creates the WebView on first use, attaches it to adBannerContainer
 * and shows the container. bindView hides the container, pauses the WebView and clears the visible
 * flag, so the next loadAd attaches it again. reload re-attaches while visible, getWebView
 * detaches and hides before handing the view out, and dispose destroys the WebView and drops
 * every reference.
 */
package com.valvorix.core.core_ads.presentation.control

import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.valvorix.core.core_ads.databinding.AdGuidelineBinding

class DugoutEmbedView : WebAdControl {

    private companion object

    /**
     * Stops loadAd from attaching twice and reload from running before a load; bindView and
     * dispose clear it.
     */
    private var visible = false

    private var webView: WebView? = null

    private var binding: AdGuidelineBinding? = null

    private var closeListener: (() -> Unit)? = null

    private fun loadEmbed(binding: AdGuidelineBinding, data: String) {
        this.binding = binding
        // The page is loaded once per WebView, so later calls keep its state and ignore their data
        // argument.
        if (webView == null) {
            webView = WebView(binding.root.context).apply {
                webChromeClient = WebChromeClient()
                webViewClient = DugoutWebViewClient()
                settings.javaScriptEnabled = true
                // The base URL gives the inline HTML an origin, so relative URLs inside it resolve
                // against it.
                loadDataWithBaseURL("https://embed.dugout.com/v3.1", data, "text/html", "UTF-8", null)
            }
        }
    }

    private fun removeWebViewFromParent() {
        val parent = webView?.parent
        // A View may have only one parent, so it is detached before being added elsewhere; addView
        // would throw otherwise.
        if (parent != null && parent is ViewGroup) parent.removeView(webView)
    }

    override fun loadAd(binding: AdGuidelineBinding, data: String, onCloseClick: () -> Unit) {
        if (visible) return
        closeListener = onCloseClick
        loadEmbed(binding, data)

        // Undoes the onPause and pauseTimers issued by bindView.
        webView?.onResume()
        webView?.resumeTimers()
        removeWebViewFromParent()
        binding.adBannerContainer.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        binding.adCloseButton.setOnClickListener { onCloseClick() }
        binding.adContainer.isVisible = true
        visible = true
    }

    override fun reload() {
        if (!visible) return
        binding?.adBannerContainer?.removeAllViews()
        removeWebViewFromParent()
        binding?.adContainer?.isVisible = true
        binding?.adBannerContainer?.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun bindView(binding: AdGuidelineBinding) {
        binding.adContainer.isVisible = false
        visible = false

        webView?.onPause()
        webView?.pauseTimers()
    }

    override fun getWebView(): WebView? {
        binding?.adBannerContainer?.removeAllViews()
        removeWebViewFromParent()
        binding?.adContainer?.isGone = true
        return webView
    }

    override fun dispose() {
        visible = false
        removeWebViewFromParent()
        webView?.destroy()
        webView = null
        binding = null
        closeListener = null
    }

    override fun pause() {
        // Does not pause the WebView; it only invokes the close callback stored by loadAd.
        closeListener?.invoke()
    }
}
