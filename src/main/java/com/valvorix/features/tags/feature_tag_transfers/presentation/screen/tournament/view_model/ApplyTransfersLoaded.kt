package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.common.common_models.domain.transfers.TournamentTransfers
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Folds a loaded page of transfers into state through the common reducer, which receives the state
 * current when the reduce runs.
 */
internal suspend fun TagTournamentTransfersViewModel.applyTransfersLoaded(
    transfers: TournamentTransfers,
    context: SimpleSyntax<TagTournamentTransfersState, *>,
) {
    context.reduce {
        getCommonStateReducer(this@applyTransfersLoaded).onTransfersLoaded(
            transfers = transfers,
            state = state,
        )
    }
}
