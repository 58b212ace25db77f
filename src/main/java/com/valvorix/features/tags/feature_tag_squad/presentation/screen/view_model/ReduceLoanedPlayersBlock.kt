/*
 * Writes a loaded loaned-player list into screen state through the view model's state reducer,
 * inside one Orbit reduce.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun reduceLoanedPlayersBlock(
    viewModel: SquadViewModel,
    intent: SimpleSyntax<SquadScreenState, *>,
    list: List<LoanedPlayer>,
) {
    intent.reduce {
        // The tournament id is read from the state current at reduce time, so the list is tagged
        // with whichever tournament is selected then.
        viewModel.stateReducer.reduceLoanedPlayers(
            state = state,
            list = list,
            selectedTournamentId = state.selectedTournamentId,
        )
    }
}
