/*
 * Marks the all-matches screen as failed when loadData sees a matches error.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun AllMatchesViewModel.showLoadError(
    intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>,
) {
    // Only the state is passed, so no error details reach the screen state.
    intent.reduce { reducer.setError(state) }
}
