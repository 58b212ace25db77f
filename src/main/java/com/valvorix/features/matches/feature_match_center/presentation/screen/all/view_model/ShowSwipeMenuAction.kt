/*
 * Asks the screen to play the swipe-item animation by posting an Orbit side effect. It touches no
 * state.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.view_model

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.MatchCenterAllAction
import com.valvorix.features.matches.feature_match_center.presentation.screen.all.state.AllMatchesScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

private class ShowSwipeMenuAction(
    private val intent: SimpleSyntax<AllMatchesScreenState, MatchCenterAllAction>
) {
    suspend operator fun invoke(value: Boolean) {
        // Only true posts the effect, and false does nothing.
        if (value) {
            intent.postSideEffect(MatchCenterAllAction.ShowSwipeItemAnimationState)
        }
    }
}
