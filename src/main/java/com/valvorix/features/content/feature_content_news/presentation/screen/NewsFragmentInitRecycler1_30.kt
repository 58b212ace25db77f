package com.valvorix.features.content.feature_content_news.presentation.screen

/**
 * Zero-argument callback; reportNewsDialogShow receives nothing from the caller.
 */
internal class NewsFragmentInitRecycler1_30(private val viewModel: NewsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.reportNewsDialogShow()
    }
}
