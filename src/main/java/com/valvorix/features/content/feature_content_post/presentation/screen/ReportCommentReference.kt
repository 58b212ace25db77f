/*
 * Wraps a PostViewModel as a callback that forwards a comment id and then a reason string to
 * reportComment.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class ReportCommentReference(private val receiver: PostViewModel) : (String, String) -> Unit {
    override fun invoke(commentId: String, reason: String) = receiver.reportComment(commentId, reason)
}
