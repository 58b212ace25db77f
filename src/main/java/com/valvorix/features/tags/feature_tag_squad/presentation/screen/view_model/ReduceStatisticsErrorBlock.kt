/*
 * Hands a statistics loading failure to the state reducer, which builds the next screen state
 * inside one Orbit reduce. The throwable is passed on exactly as received.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun reduceStatisticsErrorBlock(
    viewModel: SquadViewModel,
    intent: SimpleSyntax<SquadScreenState, *>,
    error: Throwable,
) {
    intent.reduce {
        viewModel.stateReducer.reduceStatisticsError(
            state = state,
            error = error,
        )
    }
}
