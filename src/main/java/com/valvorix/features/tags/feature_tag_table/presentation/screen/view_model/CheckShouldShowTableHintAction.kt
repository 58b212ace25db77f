/*
 * Sets whether the table hint is shown by passing the given flag to the reducer inside an Orbit
 * reduce block; the caller decides the flag.
 */
package com.valvorix.features.tags.feature_tag_table.presentation.screen.view_model

import com.valvorix.features.tags.feature_tag_table.presentation.screen.state.TableScreenState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TableViewModel.applyTableHintVisibility(
    intent: SimpleSyntax<TableScreenState, *>,
    show: Boolean,
) {
    intent.reduce { stateReducer.setTableHintVisible(state, show) }
}
