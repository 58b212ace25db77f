/*
 * Wraps a PostViewModel as a callback that passes a comment id and its Boolean to deleteComment
 * unchanged.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class DeleteCommentReference(private val receiver: PostViewModel) : (String, Boolean) -> Unit {
    override fun invoke(commentId: String, flag: Boolean) = receiver.deleteComment(commentId, flag)
}
