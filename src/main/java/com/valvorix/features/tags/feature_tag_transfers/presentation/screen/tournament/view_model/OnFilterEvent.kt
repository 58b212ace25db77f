package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterEvent
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun TagTournamentTransfersViewModel.onFilterEvent(
    event: FilterEvent,
    context: SimpleSyntax<TagTournamentTransfersState, *>,
) {
    // Reset is handled here by the filter reducer and filter changes go through
    // applyFiltersSuspend; any other FilterEvent is ignored.
    when (event) {
        FilterEvent.Reset -> context.reduce {
            getFilterStateReducer(this@onFilterEvent).resetFilters(state = state)
        }
        is FilterEvent.FilterChangeEvent -> applyFiltersSuspend(context = context, event = event)
        else -> Unit
    }
}
