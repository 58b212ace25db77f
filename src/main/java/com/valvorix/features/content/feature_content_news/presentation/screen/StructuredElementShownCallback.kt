/*
 * Wraps NewsViewModel.structuredElementShown as a (String) -> Unit function, forwarding the string
 * unchanged.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class StructuredElementShownCallback(private val viewModel: NewsViewModel) :
    (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.structuredElementShown(value)
    }
}
