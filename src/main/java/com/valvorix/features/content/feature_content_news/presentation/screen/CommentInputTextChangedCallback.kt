/*
 * Wraps NewsViewModel.commentInputTextChanged as a (String) -> Unit function; every call forwards
 * the text unchanged.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class CommentInputTextChangedCallback(private val viewModel: NewsViewModel) :
    (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.commentInputTextChanged(value)
    }
}
