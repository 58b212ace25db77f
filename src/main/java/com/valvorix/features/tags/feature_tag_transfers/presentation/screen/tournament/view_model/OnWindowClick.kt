package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.TransferItemInfo
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun TagTournamentTransfersViewModel.onWindowClick(
    model: TransferItemInfo,
    context: SimpleSyntax<TagTournamentTransfersState, *>,
) {
    // A click counts as a change if the window or the tournament differs; repeating the current
    // pair does nothing, not even tracking.
    if (context.state.tournamentWindow != model.window || context.state.tournamentId != model.tournamentId) {
        context.reduce {
            getCommonStateReducer(this@onWindowClick)
                .onWindowSelected(state = state, window = model)
        }
        reloadTransfersWithNewsAccess()
        // Tracking happens only for real changes, after the reload has started, and sends the
        // window's name.
        getAnalyticsTracker(this).trackWindowClick(
            tournamentId = model.tournamentId,
            tournamentWindow = model.window.name,
        )
    }
}
