package com.valvorix.features.content.feature_content_post.presentation.screen

/**
 * Exposes reloadData as a no-argument callback, and each instance is a distinct object.
 */
private class ReloadDataReference(private val receiver: PostViewModel) : () -> Unit {
    // Uses the default value of reloadData's flag
    override fun invoke() = receiver.reloadData()
}
