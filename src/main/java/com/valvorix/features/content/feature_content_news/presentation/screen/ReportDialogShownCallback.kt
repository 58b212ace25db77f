/*
 * Wraps NewsViewModel.reportDialogShown as a (String?) -> Unit function; a null value is allowed
 * and is passed on as is.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

internal class ReportDialogShownCallback(private val viewModel: NewsViewModel) :
    (String?) -> Unit {
    override fun invoke(value: String?) {
        viewModel.reportDialogShown(value)
    }
}
