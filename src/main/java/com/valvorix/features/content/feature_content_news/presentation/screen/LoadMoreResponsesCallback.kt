/*
 * Wraps NewsViewModel.loadMoreResponses as a (String) -> Unit function, forwarding the string
 * unchanged.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class LoadMoreResponsesCallback(private val viewModel: NewsViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.loadMoreResponses(value)
    }
}
