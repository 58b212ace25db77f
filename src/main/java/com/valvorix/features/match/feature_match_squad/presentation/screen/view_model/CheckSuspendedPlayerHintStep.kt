/*
 * Sets whether the suspended-player hint shows by running the view model's reducer inside an Orbit
 * reduce on the intent it was built with, passing the current state and the flag.
 */
package com.valvorix.features.match.feature_match_squad.presentation.screen.view_model

import com.valvorix.features.match.feature_match_squad.presentation.state.MatchSquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class CheckSuspendedPlayerHintStep(
    private val intent: SimpleSyntax<MatchSquadScreenState, *>,
    private val viewModel: MatchSquadViewModel,
) {

    suspend operator fun invoke(shouldShow: Boolean) {
        intent.reduce {
            viewModel.screenStateReducer.reduceSuspendedPlayerHint(state, shouldShow)
        }
    }
}
