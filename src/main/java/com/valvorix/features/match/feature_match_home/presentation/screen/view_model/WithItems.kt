/*
 * Replaces the screen's items by handing the current state and the list to the view model's
 * reducer. Items is typed List<Any>, so it may mix element types.
 */
package com.valvorix.features.match.feature_match_home.presentation.screen.view_model

import com.valvorix.features.match.feature_match_home.presentation.state.MatchScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<MatchScreenState, *>.withItems(
    model: MatchViewModel,
    items: List<Any>
) = reduce { model.screenStateReducer.withItems(state, items) }
