/*
 * Turns an error into new screen state through reduceError, which is also called by
 * reduceBestError and reduceLoadError, so all three failures render alike.
 */
package com.valvorix.features.tags.feature_tag_squad.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_squad.presentation.screen.SquadScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SquadViewModel.reduceLineUpError(
    intent: SimpleSyntax<SquadScreenState, *>,
    error: Throwable
) {
    intent.reduce { stateReducer.reduceError(state, error) }
}
