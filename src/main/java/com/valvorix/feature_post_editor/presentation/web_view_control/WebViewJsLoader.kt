package com.valvorix.feature_post_editor.presentation.web_view_control

/** The page the editor WebView falls back to when it has no editor address. */
class WebViewJsLoader {
    fun getPageUrl(): String = "about:blank"
}
