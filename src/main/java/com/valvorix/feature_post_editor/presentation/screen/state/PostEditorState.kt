package com.valvorix.feature_post_editor.presentation.screen.state

/** isWebLoading: the editor page did not come up in time (or failed), so a retry is offered. */
data class PostEditorState(
    val isLoading: Boolean = false,
    val isWebLoading: Boolean = false,
    val isError: Boolean = false,
)
