/*
 * Stores a load failure in the header screen state through the model's state reducer, inside an
 * Orbit reduce block.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> SimpleSyntax<MatchHeaderScreenState, SE>.loadError(
    model: MatchHeaderViewModel,
    error: Throwable
) {
    // Only the error is given to the reducer here, and the current state is not passed in.
    reduce { model.stateReducer.withError(error) }
}
