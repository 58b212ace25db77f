/*
 * Sets the refreshing flag in state, then reloads header data for the model's match id and returns
 * the interactor's untyped result.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun <SE : Any> SimpleSyntax<MatchHeaderScreenState, SE>.refreshMatchHeader(
    model: MatchHeaderViewModel,
    isRefreshing: Boolean
): Any {
    // The flag is reduced into state before the fetch starts.
    reduce { model.stateReducer.withRefreshing(state, isRefreshing) }
    return model.getMatchHeaderInteractor.execute(model.matchId)
}
