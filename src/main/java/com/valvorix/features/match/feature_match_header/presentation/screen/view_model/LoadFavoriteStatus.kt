/*
 * Sets the loading flag in state, then runs the favourite-status check interactor for the model's
 * match id and returns its result to the caller.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> SimpleSyntax<MatchHeaderScreenState, SE>.loadFavoriteStatus(
    model: MatchHeaderViewModel,
    isLoading: Boolean
): Any {
    reduce { model.stateReducer.withLoading(state, isLoading) }
    // The result is typed only as Any, so the caller must interpret it.
    return model.checkMatchFavoriteStatusInteractor.execute(model.matchId)
}
