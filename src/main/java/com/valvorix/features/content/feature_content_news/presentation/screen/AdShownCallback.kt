/*
 * Wraps NewsViewModel.adShown as a (String) -> Unit function, passing the string unchanged.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class AdShownCallback(private val viewModel: NewsViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.adShown(value)
    }
}
