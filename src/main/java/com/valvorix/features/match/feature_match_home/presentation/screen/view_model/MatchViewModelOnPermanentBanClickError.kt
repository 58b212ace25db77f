/*
 * Handles a failed permanent ban by posting ShowUnknownError as a one-off side effect through the
 * Orbit intent.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun MatchViewModel.onPermanentBanClickError(
    intent: SimpleSyntax<MatchScreenState, MatchHomeEffect>,
    throwable: Throwable,
) = with(intent) {
    // No reduce happens here, so the screen state is left unchanged and the UI only reacts to the
    // effect.
    postSideEffect(MatchHomeEffect.ShowUnknownError)
}
