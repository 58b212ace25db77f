/*
 * Puts the screen state into the screen reducer's error form for a failed matches load, derived
 * from the current state.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubMatchesViewModel.reloadMatchesFailure(
    intent: SimpleSyntax<ClubMatchesScreenState, Any>,
) {
    intent.reduce { screenStateReducer.applyMatchesError(state) }
}
