/*
 * Turns a tournament load failure into screen state: reduceError reduces the intent, and
 * stateReducer.setLoadError builds the result from the current state and the error.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class TournamentSelectedError(
    private val intent: SimpleSyntax<TableScreenState, *>,
    private val model: TableViewModel
) {
    suspend fun reduceError(error: Throwable) = intent.reduce {
        model.stateReducer.setLoadError(state = state, error = error)
    }
}
