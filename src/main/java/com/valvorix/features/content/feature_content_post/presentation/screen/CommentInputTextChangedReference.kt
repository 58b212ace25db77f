/*
 * Wraps a PostViewModel as a String callback that passes each new comment input text to
 * commentInputTextChanged.
 */
package com.valvorix.features.content.feature_content_post.presentation.screen

private class CommentInputTextChangedReference(private val receiver: PostViewModel) : (String) -> Unit {
    override fun invoke(text: String) = receiver.commentInputTextChanged(text)
}
