/*
 * Moves the match screen into its error state by having the view model's reducer rebuild the
 * current state inside an Orbit reduce.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MatchScreenState, *>.withError(
    model: MatchViewModel,
    throwable: Throwable
) = reduce { model.screenStateReducer.withError(state) }
