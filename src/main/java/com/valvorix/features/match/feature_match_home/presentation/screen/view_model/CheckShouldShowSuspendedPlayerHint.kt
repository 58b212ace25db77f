/*
 * Sets the suspended-player hint flag in the match screen state from within an Orbit intent,
 * letting the view model's reducer build the new state.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MatchScreenState, *>.checkShouldShowSuspendedPlayerHint(
    model: MatchViewModel,
    shouldShow: Boolean
) = reduce { model.screenStateReducer.withSuspendedPlayerHint(state, shouldShow) }
