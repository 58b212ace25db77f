/*
 * Wraps a PostViewModel as a no-argument callback that calls sendComment each time it runs.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class SendCommentReference(private val receiver: PostViewModel) : () -> Unit {
    override fun invoke() = receiver.sendComment()
}
