/*
 * Wraps NewsViewModel.reportComment as a (String, String) -> Unit function; the comment id comes
 * first, then the user name.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class ReportCommentCallback(private val viewModel: NewsViewModel) :
    (String, String) -> Unit {
    override fun invoke(
        commentId: String,
        userName: String
    ) {
        viewModel.reportComment(commentId, userName)
    }
}
