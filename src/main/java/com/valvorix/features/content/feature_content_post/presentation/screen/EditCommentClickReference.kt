/*
 * Wraps a PostViewModel as a callback that forwards a comment id and then the text to
 * editCommentClick.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class EditCommentClickReference(private val receiver: PostViewModel) : (String, String) -> Unit {
    override fun invoke(commentId: String, text: String) = receiver.editCommentClick(commentId, text)
}
