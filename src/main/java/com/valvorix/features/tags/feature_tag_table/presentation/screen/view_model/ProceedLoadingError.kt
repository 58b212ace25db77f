/*
 * Puts the table screen into an error state by passing the current state and the failure to the
 * state reducer inside an Orbit intent.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.proceedLoadingError(error: Throwable, intent: SimpleSyntax<TableScreenState, *>) {
    intent.reduce { stateReducer.setError(state, error) }
}
