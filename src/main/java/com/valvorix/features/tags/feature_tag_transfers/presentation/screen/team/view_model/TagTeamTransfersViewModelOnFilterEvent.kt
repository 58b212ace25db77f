/*
 * Routes a filter event: a reset rebuilds the state through filterReducer, and a filter selection
 * goes to invokeApplyFilters with the same Orbit context.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun TagTeamTransfersViewModel.onFilterEventAction(
    event: FilterEvent,
    context: SimpleSyntax<TagTeamTransfersState, *>,
) {
    // Reset is matched by equality; events that are neither a reset nor a selection fall through
    // and change nothing.
    if (event == FilterEvent.Reset) {
        context.reduce { filterReducer.reduce(state) }
    } else if (event is FilterEvent.FilterSelection) {
        invokeApplyFilters(context, event)
    }
}
