package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Passes the failure to the common reducer, which sets the error state; nothing is rethrown here.
 */
internal suspend fun TagTournamentTransfersViewModel.applyTransfersLoadError(
    error: Throwable,
    context: SimpleSyntax<TagTournamentTransfersState, *>,
) {
    context.reduce {
        getCommonStateReducer(this@applyTransfersLoadError).onTransfersLoadError(
            error = error,
            state = state,
        )
    }
}
