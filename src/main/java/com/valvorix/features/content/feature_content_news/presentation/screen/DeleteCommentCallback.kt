/*
 * Wraps NewsViewModel.deleteComment as a (String, Boolean) -> Unit function, forwarding the
 * comment id and the isReply flag.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class DeleteCommentCallback(private val viewModel: NewsViewModel) :
    (String, Boolean) -> Unit {
    override fun invoke(commentId: String, isReply: Boolean) {
        viewModel.deleteComment(commentId, isReply)
    }
}
