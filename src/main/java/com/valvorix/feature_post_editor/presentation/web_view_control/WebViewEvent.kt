/*
 * Twelve cases in a sealed interface, so a when over them can be exhaustive; only Error, with a
 * message, and PostPublished, with an article id, carry data, and the other ten are data objects.
 */
package com.valvorix.feature_post_editor.presentation.web_view_control

/** What the editor page and its WebView report to the screen. */
sealed interface WebViewEvent {
    data object Reset : WebViewEvent
    data object Loading : WebViewEvent
    data object Loaded : WebViewEvent
    data object PageCommitVisible : WebViewEvent
    data class Error(val message: String) : WebViewEvent
    data object Close : WebViewEvent
    data object Back : WebViewEvent
    data object ExitFromPost : WebViewEvent
    data class PostPublished(val articleId: String) : WebViewEvent
    data object PostRemoved : WebViewEvent
    data object PostLoaded : WebViewEvent
    data object PostLoadFailed : WebViewEvent
}
