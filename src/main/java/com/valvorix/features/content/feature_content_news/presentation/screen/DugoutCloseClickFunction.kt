/*
 * Turns NewsViewModel.onDugoutCloseClick into a no-argument function value; each invoke makes the
 * call on the view model it holds.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DugoutCloseClickFunction(
    private val viewModel: NewsViewModel
) : FunctionReferenceImpl(
    0,
    viewModel,
    NewsViewModel::class.java,
    "onDugoutCloseClick",
    "onDugoutCloseClick()V",
    0
), () -> Unit {

    override fun invoke() {
        viewModel.onDugoutCloseClick()
    }
}
