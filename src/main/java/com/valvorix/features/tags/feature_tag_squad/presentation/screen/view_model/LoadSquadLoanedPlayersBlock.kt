/*
 * Produces the loaned-player list for the selected tournament from the list already held in
 * line-up state, or else from the loan players interactor. It never reduces state itself; the
 * caller gets the result.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadLineUpScreenState
import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

// Reuses the cached loaned players when they were loaded for the selected tournament
private suspend fun loadSquadLoanedPlayersBlock(
    viewModel: SquadViewModel,
    intent: SimpleSyntax<SquadScreenState, *>,
    state: SquadLineUpScreenState,
): Result2<List<LoanedPlayer>> = if (state.loanPlayers != null && state.loadSeason == intent.state.selectedTournamentId) {
    success(state.loanPlayers)
} else {
    // This call is reached when no list is held or the stored key differs from the selected
    // tournament id. Its result is returned without being reduced.
    viewModel.teamLoanPlayersInteractor.execute(
        tagObjectId = viewModel.tagObjectId,
        selectedTournamentId = intent.state.selectedTournamentId,
    )
}
