/*
 * Wraps a PostViewModel as a String callback that forwards a comment id to loadMoreResponses.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class LoadMoreResponsesReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(commentId: String) = receiver.loadMoreResponses(commentId)
}
