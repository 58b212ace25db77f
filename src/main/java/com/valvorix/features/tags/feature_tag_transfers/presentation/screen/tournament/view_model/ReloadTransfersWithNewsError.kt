package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<TagTournamentTransfersState, *>.reloadTransfersWithNewsError(
    model: TagTournamentTransfersViewModel,
    error: Throwable
) {
    // A failed combined load becomes the reducer's error state, built from the given throwable.
    reduce { model.stateReducer.applyLoadError(error, state) }
}
