package com.valvorix.features.content.feature_content_news.presentation.screen

/**
 * The string reaches openProfile unchanged, with no validation or empty check here.
 */
internal class NewsFragmentInitRecycler1_11(private val viewModel: NewsViewModel) :
    (String) -> Unit {
    override fun invoke(value: String) {
        viewModel.openProfile(value)
    }
}
