package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.transfers.TournamentTransfers
import com.valvorix.core.core_network.models.news.NewsResponse
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Applies a loaded transfers-and-news pair to screen state in a single step.
 */
internal suspend fun <SE : Any> TagTournamentTransfersViewModel.reduceTransfersAndNews(
    intent: SimpleSyntax<TagTournamentTransfersState, SE>,
    pair: Pair<TournamentTransfers, NewsResponse>,
) {
    val (transfers, news) = pair
    intent.reduce {
        // News is applied to the state returned by applyTransfers, not the old state. Doing both
        // in one reduce publishes one combined state.
        val stateAfterTransfers = commonStateReducer.applyTransfers(transfers, state)
        commonStateReducer.applyNews(news, stateAfterTransfers)
    }
}
