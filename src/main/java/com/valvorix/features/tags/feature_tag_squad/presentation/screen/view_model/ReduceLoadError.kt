/*
 * Receives a failed seasons request from loadDataByFilter and reduces the current state with
 * reduceError. The error is absorbed here rather than rethrown, so the intent finishes normally.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SquadViewModel.reduceLoadError(
    intent: SimpleSyntax<SquadScreenState, *>,
    error: Throwable
) {
    intent.reduce { stateReducer.reduceError(state, error) }
}
