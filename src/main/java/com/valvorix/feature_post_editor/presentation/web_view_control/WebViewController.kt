/*
 * Sets up a WebView for the post editor and passes what happens in it to the caller as
 * WebViewEvent callbacks. Call attachWebView first: it stores the view and the event callback,
 * installs the page clients and the JavaScript bridge, and ties cleanup to the owner's lifecycle.
 * Call setAuthToken before loadPage or loadDefaultPage, because the header map is read when a page
 * loads. File picking spans two calls: the chrome client hands a chooser Intent to the caller and
 * keeps the WebView's callback until handleFileChooserResult delivers the chosen files.
 */
package com.valvorix.feature_post_editor.presentation.web_view_control

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.valvorix.common.common_utils.logger.Logger

class WebViewController(
    private val jsLoader: WebViewJsLoader,
    private val webModelParser: WebModelParser,
) {

    /**
     * Held from onShowFileChooser until handleFileChooserResult; null while no chooser is pending.
     */
    private var onFilePickCallback: ValueCallback<Array<Uri>>? = null
    /**
     * This field and onWebEvent are cleared by the lifecycle observer on destroy. After that,
     * loadPage does nothing and bridge events are dropped.
     */
    private var webView: WebView? = null
    /**
     * Sent with every loadUrl call; stays empty until setAuthToken runs.
     */
    private var headers: Map<String, String> = emptyMap()
    private var onWebEvent: ((WebViewEvent) -> Unit)? = null


    // Bridge object exposed to the page's JavaScript
    private fun createJsBridge() = object {

        // Page scripts call this as Android.exitFromPost(). Like the other bridge methods, it runs
        // on a WebView background thread, not the main thread, so onWebEvent is invoked on that
        // thread.
        @JavascriptInterface
        fun exitFromPost() {
            onWebEvent?.invoke(WebViewEvent.ExitFromPost)
        }

        @JavascriptInterface
        fun postPublishStatus(status: String) {
            Logger.log("postPublishStatus" + status)
            // Payloads that map to no event are dropped by the null check. Text that is not valid
            // JSON makes the parser throw.
            webModelParser.parsePublishStatus(status)?.let {
                onWebEvent?.invoke(it)
            }
        }

        @JavascriptInterface
        fun webPageStatus(status: String) {
            Logger.log("webPageStatus" + status)
            webModelParser.parseWebPageStatus(status)?.let {
                onWebEvent?.invoke(it)
            }
        }
    }

    private fun createChromeClient(onPickFile: (Intent) -> Unit) = object : WebChromeClient() {

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?,
        ): Boolean {
            // If the params are null, no chooser is launched, but the callback is still stored.
            // Returning true tells the WebView that this client handles the request.
            fileChooserParams?.createIntent()?.let {
                onPickFile(it)
            }
            // Overwrites any earlier callback that is still pending.
            onFilePickCallback = filePathCallback
            return true
        }
    }

    private fun createWebViewClient() = object : WebViewClient() {
        override fun onPageCommitVisible(view: WebView?, url: String?) {
            // Sent on each commit, so every reload or navigation emits it again.
            onWebEvent?.invoke(WebViewEvent.PageCommitVisible)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            Logger.log("onReceivedError: " + error?.description)
        }

        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            Logger.log("onReceivedHttpError: " + "url: " + request?.url)
            Logger.log("onReceivedHttpError: " + errorResponse?.statusCode)
        }

        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }
    }

    /**
     * Each attachWebView call adds a new observer; each observer removes itself on destroy.
     */
    private fun registerLifecycle(lifecycleOwner: LifecycleOwner) {
        val cycleObserver = WebViewLifecycleObserver(lifecycleOwner, this)
        lifecycleOwner.lifecycle.addObserver(cycleObserver)
    }

    fun setAuthToken(token: String) {
        Logger.log("token added")
        // Replaces the whole map, so only the latest token is sent.
        headers = mapOf(X_AUTH_TOKEN_MOBILE_HEADER to token)

    }


    fun attachWebView(
        lifecycleOwner: LifecycleOwner,
        webView: WebView,
        onWebEvent: (WebViewEvent) -> Unit,
        onPickFile: (Intent) -> Unit
    ) {
        this.webView = webView
        this.onWebEvent = onWebEvent
        registerLifecycle(lifecycleOwner)

        webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        // This setting is static, so it turns off remote debugging for every WebView in the
        // process.
        WebView.setWebContentsDebuggingEnabled(false)
        // From API 26, the renderer is kept at bound priority while the view is visible; the true
        // flag lets that priority drop when the view is not visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            webView.setRendererPriorityPolicy(
                WebView.RENDERER_PRIORITY_BOUND,
                true
            )
        }
        webView.apply {
            webViewClient = createWebViewClient()
            webChromeClient = createChromeClient(onPickFile)
            // Page scripts reach the bridge object as window.Android.
            addJavascriptInterface(createJsBridge(), JS_BRIDGE_NAME)
        }

    }

    fun loadPage(url: String) {
        Logger.log("headers: ${headers.keys}")
        Logger.log("loadUrl: $url")
        // Does nothing if no WebView is attached or the WebView was cleared on destroy.
        webView?.loadUrl(url, headers)
    }

    fun handleFileChooserResult(resultCode: Int, data: Intent?
    ) {
        // parseResult turns the activity result into Uris, or null on cancel. The result is
        // delivered either way so the page's chooser completes. Clearing the callback afterwards
        // prevents a second delivery.
        onFilePickCallback?.onReceiveValue(
            WebChromeClient.FileChooserParams.parseResult(
                resultCode,
                data
            )
        )
        onFilePickCallback = null
    }

    fun loadDefaultPage() {
        loadPage(jsLoader.getPageUrl())
    }

    private class WebViewLifecycleObserver(
        private val lifecycleOwner: LifecycleOwner,
        private val webViewController: WebViewController,
    ) : DefaultLifecycleObserver {

        /**
         * Drops the view and the callback so the controller no longer holds the destroyed screen.
         * The WebView's settings and bridge are left as they are.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            lifecycleOwner.lifecycle.removeObserver(this)
            webViewController.webView = null
            webViewController.onWebEvent = null
        }
    }

    private companion object {
        const val JS_BRIDGE_NAME = "Android"
        const val X_AUTH_TOKEN_MOBILE_HEADER = "x-auth-token-mobile"
    }
}
