/*
 * Wraps NewsViewModel.sendComment as a no-argument () -> Unit function.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class SendCommentCallback(private val viewModel: NewsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.sendComment()
    }
}
