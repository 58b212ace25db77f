package com.valvorix.features.content.feature_content_post.presentation.screen

// Error handler of onAddReactionsToPostClick; failures are ignored
internal class OnAddReactionsToPostClickErrorHandler {
    /**
     * Empty body: a failed reaction request shows no error and leaves the state unchanged.
     */
    suspend operator fun invoke(error: Throwable) {}
}
