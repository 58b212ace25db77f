/*
 * Replaces the screen state with the one the screen reducer builds from the current state and the
 * freshly received matches data.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.core.core_network.models.MatchesData
import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubMatchesViewModel.reloadMatches(
    intent: SimpleSyntax<ClubMatchesScreenState, Any>,
    matchesData: MatchesData,
) {
    intent.reduce { screenStateReducer.applyMatches(state, matchesData) }
}
