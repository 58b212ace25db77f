/*
 * Handles a chosen sort option: only when it differs from the active one is the sort written into
 * state and a full reload started.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TagTeamTransfersViewModel.onSortClickAction(
    sortOption: SortOption,
    context: SimpleSyntax<TagTeamTransfersState, *>,
) {
    // Nothing to do when the selected sort option is already active
    if (context.state.sortOption != sortOption.id) {
        context.reduce {
            commonReducer.reduceSort(state, sortOption)
        }
        // Runs after the reduce, so by the time it starts the state already holds the new sort
        // option.
        invokeReloadAll()
    }
}
