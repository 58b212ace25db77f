/*
 * Pure state transitions for the tournament transfers filters: each method returns a copy of
 * TagTournamentTransfersState and leaves the input unchanged. reduceFilterEvent stores the chosen
 * direction and teams, while clearFilters and withFilterItems touch only the filter panel, the
 * latter building it through TournamentFilterMapper from the state passed in.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.reducer

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper.TournamentFilterMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterEvent

class TournamentFiltersReducer(
    private val tournamentFiltersUIMapper: TournamentFilterMapper,
) {

    /**
     * selectedTeams becomes a set, so duplicate teams collapse into one entry, and the filter
     * panel itself is left as it was.
     */
    fun reduceFilterEvent(
        state: TagTournamentTransfersState,
        event: FilterEvent.FilterChangeEvent,
    ): TagTournamentTransfersState = state.copy(
        direction = event.selectedDirection,
        participantFilter = event.selectedTeams.toSet(),
    )

    fun clearFilters(state: TagTournamentTransfersState): TagTournamentTransfersState = state.copy(
        transfersState = state.transfersState.copy(
            filterPanel = emptyList(),
        ),
    )

    fun withFilterItems(state: TagTournamentTransfersState): TagTournamentTransfersState = state.copy(
        transfersState = state.transfersState.copy(
            filterPanel = tournamentFiltersUIMapper.buildFilters(state),
        ),
    )
}
