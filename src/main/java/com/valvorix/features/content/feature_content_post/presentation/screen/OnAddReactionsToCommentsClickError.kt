package com.valvorix.features.content.feature_content_post.presentation.screen

// Errors are ignored.
private suspend fun onAddReactionsToCommentsClickError(e: Throwable) {
}
