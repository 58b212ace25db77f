/*
 * Replaces screen state with the result of the reducer's reduceError for this throwable, the same
 * call that the line-up and load error handlers make.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SquadViewModel.reduceBestError(
    intent: SimpleSyntax<SquadScreenState, *>,
    error: Throwable
) {
    intent.reduce { stateReducer.reduceError(state, error) }
}
