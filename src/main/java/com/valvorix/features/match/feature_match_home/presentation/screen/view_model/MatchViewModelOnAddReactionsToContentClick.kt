/*
 * Merges the given content reaction data into the match screen state by passing the current state
 * and that data to screenStateReducer.applyContentReactions inside an Orbit reduce, so the screen
 * observes the resulting state.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.common.common_models.domain.vote.ContentReactionsData
import com.valvorix.features.match.feature_match_home.presentation.state.MatchHomeEffect
import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun MatchViewModel.onAddReactionsToContentClick(
    intent: SimpleSyntax<MatchScreenState, MatchHomeEffect>,
    contentReactionsData: ContentReactionsData,
) = with(intent) {
    reduce { screenStateReducer.applyContentReactions(state, contentReactionsData) }
}
