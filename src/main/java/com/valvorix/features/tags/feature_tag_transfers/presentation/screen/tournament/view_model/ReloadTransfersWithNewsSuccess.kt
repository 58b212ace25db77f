package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.transfers.TournamentTransfers
import com.valvorix.core.core_network.models.news.NewsResponse
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * The transfers and news from one combined load are applied inside a single reduce, so the state
 * changes only once for both.
 */
internal suspend fun SimpleSyntax<TagTournamentTransfersState, *>.reloadTransfersAndNewsSuccess(
    model: TagTournamentTransfersViewModel,
    combinedData: Pair<TournamentTransfers, NewsResponse>,
) {
    val transfers = combinedData.first
    val news = combinedData.second
    reduce {
        // Transfers are applied first, news on top of the resulting state
        val transfersState = model.stateReducer.applyTransfers(transfers, state)
        model.stateReducer.applyNews(news, transfersState)
    }
}
