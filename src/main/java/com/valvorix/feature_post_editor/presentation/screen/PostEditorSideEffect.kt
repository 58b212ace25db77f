package com.valvorix.feature_post_editor.presentation.screen

/** What the editor screen passes to its WebView: the auth token, a page to load, or the default page. */
sealed interface PostEditorSideEffect {
    data class LoadedUrlEffect(val value: String) : PostEditorSideEffect
    data class ContentLoadedEffect(val value: String) : PostEditorSideEffect
    data object LoadDefaultPageEffect : PostEditorSideEffect
}
