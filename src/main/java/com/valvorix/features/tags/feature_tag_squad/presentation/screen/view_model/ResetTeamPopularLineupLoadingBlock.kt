/*
 * Resets the team popular line-up loading state through the view model's state reducer, inside one
 * Orbit reduce.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun resetTeamPopularLineupLoadingBlock(
    viewModel: SquadViewModel,
    intent: SimpleSyntax<SquadScreenState, *>,
    error: Throwable,
) {
    intent.reduce {
        // Only the current state is passed in, and the reducer decides which loading fields
        // change.
        viewModel.stateReducer.resetTeamPopularLineupLoading(
            state = state,
        )
    }
}
