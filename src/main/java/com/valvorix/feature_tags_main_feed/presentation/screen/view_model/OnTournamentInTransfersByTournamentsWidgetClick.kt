package com.valvorix.feature_tags_main_feed.presentation.screen.view_model

import com.valvorix.feature_tags_main_feed.presentation.screen.ComplaintReportEvent
import com.valvorix.feature_tags_main_feed.presentation.state.MainFeedScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MainFeedScreenState, ComplaintReportEvent>.updateTournamentTransfers(
    id: String,
    viewModel: MainFeedViewModel,
) {
    // This runs first so that the lookup below reads the state after the selection.
    reduce { viewModel.stateReducer.selectTransfersTournament(state, id) }

    // Read the transfers of the tournament from the updated state
    val items =
        this.state
            .transfersByTournamentWidgetState
            .tournaments
            .get(id)
            ?.transfers
            ?: emptyList()
    // A missing tournament or null transfers still makes this call, with an empty list.
    viewModel.handleItemsLoaded(id, items)
}
