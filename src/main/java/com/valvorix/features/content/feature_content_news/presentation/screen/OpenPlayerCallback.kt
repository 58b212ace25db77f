/*
 * Wraps NewsViewModel.openPlayerListener as a two-argument function, forwarding the
 * MatchWidgetPlayerModel and the string unchanged and in that order.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import com.valvorix.features.content.feature_content_core.domain.model.MatchWidgetPlayerModel

internal class OpenPlayerCallback(private val viewModel: NewsViewModel) :
    (MatchWidgetPlayerModel, String) -> Unit {
    override fun invoke(
        player: MatchWidgetPlayerModel,
        value: String
    ) {
        viewModel.openPlayerListener(player, value)
    }
}
