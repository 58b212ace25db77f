/*
 * Flips the duel-expanded flag in the screen state through the table reducer after a fixed pause.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubMatchesViewModel.duelExpandToggle(
    intent: SimpleSyntax<ClubMatchesScreenState, Any>,
) {
    // Suspends for 300 ms first, so the toggle is applied that long after the intent starts.
    delay(300L)
    intent.reduce { tableStateReducer.toggleDuelExpanded(state) }
}
