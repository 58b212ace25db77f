package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.view_model

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.SortOption
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private suspend fun TagTournamentTransfersViewModel.onSortClick(
    model: SortOption,
    context: SimpleSyntax<TagTournamentTransfersState, *>,
) {
    // Picking the sort that is already active does nothing, so no redundant reload is started.
    if (context.state.sortOption != model.id) {
        context.reduce {
            getCommonStateReducer(this@onSortClick)
                .onSortSelected(state = state, sortOption = model)
        }
        // The reload starts only after the new sort is stored in state.
        reloadTransfersWithNewsAccess()
    }
}
