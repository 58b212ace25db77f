/*
 * Saves a paging token into the club matches screen state by running the screen state reducer
 * inside the caller's Orbit intent block.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun ClubMatchesViewModel.applyPageToken(
    token: String,
    intent: SimpleSyntax<ClubMatchesScreenState, *>,
) {
    intent.reduce { screenStateReducer.setPageToken(state, token) }
}
