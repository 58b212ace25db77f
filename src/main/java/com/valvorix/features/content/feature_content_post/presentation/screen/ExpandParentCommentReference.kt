/*
 * Wraps a PostViewModel as a String callback that forwards a comment id to expandParentComment.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class ExpandParentCommentReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(commentId: String) = receiver.expandParentComment(commentId)
}
