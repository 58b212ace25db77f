/*
 * Binds NewsViewModel.onShowHiddenCommentClick to a String-taking function value; each invoke
 * passes the string through unchanged to the view model it holds.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowHiddenCommentClickFunction(
    private val viewModel: NewsViewModel
) : FunctionReferenceImpl(
    1,
    viewModel,
    NewsViewModel::class.java,
    "onShowHiddenCommentClick",
    "onShowHiddenCommentClick(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    override fun invoke(commentId: String) {
        viewModel.onShowHiddenCommentClick(commentId)
    }
}
