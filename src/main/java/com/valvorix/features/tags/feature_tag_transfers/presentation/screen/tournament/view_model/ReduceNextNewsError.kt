package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> TagTournamentTransfersViewModel.reduceNextNewsError(
    intent: SimpleSyntax<TagTournamentTransfersState, SE>,
    e: Throwable,
) {
    // The fetch error is reduced into state here instead of being thrown back to the caller.
    intent.reduce {
        commonStateReducer.applyError(e, state)
    }
}
