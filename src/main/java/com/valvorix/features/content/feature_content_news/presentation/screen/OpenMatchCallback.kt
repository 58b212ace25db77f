/*
 * Wraps NewsViewModel.openMatchListener as a (String) -> Unit function, forwarding the string
 * unchanged.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class OpenMatchCallback(private val viewModel: NewsViewModel) :
    (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.openMatchListener(value)
    }
}
