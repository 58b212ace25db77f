/*
 * Sets whether the table hint is shown on the club matches screen. It passes the flag fixed at
 * construction to the view model's screen state reducer inside an Orbit reduce block.
 */
package com.valvorix.features.clubs.club_matches.presentation.screen.view_model

import com.valvorix.features.clubs.club_matches.presentation.screen.state.ClubMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TableHintIntent(
    private val viewModel: ClubMatchesViewModel,
    private val shouldShow: Boolean,
) {
    suspend operator fun invoke(intent: SimpleSyntax<ClubMatchesScreenState, *>) {
        intent.reduce { updateTableHint(state) }
    }

    private fun updateTableHint(state: ClubMatchesScreenState): ClubMatchesScreenState {
        return viewModel.screenStateReducer.withTableHint(state, shouldShow)
    }
}
