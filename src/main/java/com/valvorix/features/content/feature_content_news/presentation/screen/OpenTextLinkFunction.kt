/*
 * Turns NewsViewModel.openTextLink into a (String) -> Unit value; invoke hands the string to the
 * view model it holds.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import kotlin.jvm.internal.FunctionReferenceImpl

internal class OpenTextLinkFunction(
    private val viewModel: NewsViewModel
) : FunctionReferenceImpl(
    1,
    viewModel,
    NewsViewModel::class.java,
    "openTextLink",
    "openTextLink(Ljava/lang/String;)V",
    0
), (String) -> Unit {

    override fun invoke(url: String) {
        viewModel.openTextLink(url)
    }
}
