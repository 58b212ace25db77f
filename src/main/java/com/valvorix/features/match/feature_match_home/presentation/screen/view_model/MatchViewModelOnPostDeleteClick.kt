/*
 * Removes a post from the match screen state when deletion is requested, passing the current state
 * and the post id through a private helper to screenStateReducer.removePost inside an Orbit
 * reduce.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun MatchViewModel.onPostDeleteClick(
    intent: SimpleSyntax<MatchScreenState, MatchHomeEffect>,
    id: String,
) = with(intent) {
    reduce { markPostDeleted(state, id) }
}

private fun MatchViewModel.markPostDeleted(state: MatchScreenState, id: String): MatchScreenState =
    screenStateReducer.removePost(state, id)
