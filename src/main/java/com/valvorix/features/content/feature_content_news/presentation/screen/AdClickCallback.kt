/*
 * Wraps NewsViewModel.adClick as a (String) -> Unit function, passing the string unchanged.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class AdClickCallback(private val viewModel: NewsViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.adClick(value)
    }
}
