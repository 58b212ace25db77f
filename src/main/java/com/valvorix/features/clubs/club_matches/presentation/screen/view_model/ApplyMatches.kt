/*
 * Writes a list of matches into the screen state through the screen state reducer, inside the
 * caller's intent.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubMatchesViewModel.applyMatches(
    matches: List<Any?>,
    intent: SimpleSyntax<ClubMatchesScreenState, *>,
) {
    // The list is passed to the reducer as given, with untyped, nullable items.
    intent.reduce { screenStateReducer.setMatches(state, matches) }
}
