/*
 * Sets the subscription state to the opposite of currentState, then clears the subscription
 * loading flag, in two reducer steps on the header state.
 */
package com.valvorix.features.match.feature_match_header.presentation.screen.view_model

import com.valvorix.features.match.feature_match_header.presentation.state.MatchHeaderScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MatchHeaderScreenState, *>.onMatchSubscribeClick(
    model: MatchHeaderViewModel,
    currentState: Boolean,
) {
    reduce { model.stateReducer.updateLoadingChangeSubscription(state, !currentState) }
    // This step runs after the first reduce, so the state it receives already holds the flipped
    // value.
    reduce { model.stateReducer.setSubscriptionLoading(false, state) }
}
