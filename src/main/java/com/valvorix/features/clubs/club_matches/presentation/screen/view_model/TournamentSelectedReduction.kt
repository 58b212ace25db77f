/*
 * Handles a tournament selection for ClubMatchesViewModel by replacing the Orbit screen state with
 * what its screenStateReducer computes from the current state.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> ClubMatchesViewModel.reduceTournamentSelected(intent: SimpleSyntax<ClubMatchesScreenState, SE>) {
    intent.reduce {
        screenStateReducer.reduceState(state)
    }
}
