/*
 * Wraps NewsViewModel.editCommentClick as a (String, String) -> Unit function; the comment id
 * comes first, then the text.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class EditCommentClickCallback(private val viewModel: NewsViewModel) :
    (String, String) -> Unit {
    override fun invoke(
        commentId: String,
        text: String
    ) {
        viewModel.editCommentClick(commentId, text)
    }
}
