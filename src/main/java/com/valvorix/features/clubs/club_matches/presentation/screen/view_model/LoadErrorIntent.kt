/*
 * Moves the club matches screen into its load error state. It applies the view model's
 * screenStateReducer.withLoadError to the current state inside an Orbit reduce block.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class LoadErrorIntent(
    private val viewModel: ClubMatchesViewModel,
) {
    suspend operator fun invoke(
        intent: SimpleSyntax<ClubMatchesScreenState, *>,
        throwable: Throwable,
    ) {
        // Only the state changes here, and no event or other side effect is posted.
        intent.reduce { applyLoadError(state) }
    }

    private fun applyLoadError(state: ClubMatchesScreenState): ClubMatchesScreenState {
        return viewModel.screenStateReducer.withLoadError(state)
    }
}
