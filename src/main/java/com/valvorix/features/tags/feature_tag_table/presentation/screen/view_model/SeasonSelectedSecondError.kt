/*
 * Maps a load failure to screen state: reduceError runs a reduce on the intent, and
 * stateReducer.setLoadError derives the new state from the current state and the throwable.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal class SeasonSelectedSecondError(
    private val intent: SimpleSyntax<TableScreenState, *>,
    private val model: TableViewModel
) {
    suspend fun reduceError(error: Throwable) = intent.reduce {
        model.stateReducer.setLoadError(state = state, error = error)
    }
}
