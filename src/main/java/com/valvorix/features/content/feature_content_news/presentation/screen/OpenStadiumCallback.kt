/*
 * Wraps NewsViewModel.openStadiumListener as a (MatchWidgetModel) -> Unit function, handing the
 * whole widget model through without reading or changing it.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetModel

internal class OpenStadiumCallback(private val viewModel: NewsViewModel) :
    (MatchWidgetModel) -> Unit {
    override fun invoke(model: MatchWidgetModel) {
        viewModel.openStadiumListener(model)
    }
}
