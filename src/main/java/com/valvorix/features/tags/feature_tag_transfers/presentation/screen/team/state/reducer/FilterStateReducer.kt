/*
 * Keeps the filter sheet's rows in TagTeamTransfersState. A click fills filters with rows the
 * mapper builds from the current state. Dismissing or applying resets filters to a default
 * Filters(), which closes the sheet.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.reducer

import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.mapper.TeamTransfersMapper
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterEvent

/** Opens and closes the filter sheet and takes over its selection. */
internal class FilterStateReducer(
    private val mapper: TeamTransfersMapper,
) {
    /** The sheet opens when its rows are in the state. */
    fun onFilterClick(state: TagTeamTransfersState): TagTeamTransfersState =
        state.copy(filters = TagTeamTransfersState.Filters(mapper.buildFilterItems(state)))

    /**
     * Only the sheet is reset; the year, window and direction chosen earlier stay as they were.
     */
    fun onDismissed(state: TagTeamTransfersState): TagTeamTransfersState =
        state.copy(filters = TagTeamTransfersState.Filters())

    /**
     * The three chosen values are copied in the same copy that resets filters, so the sheet closes
     * as the new selection takes effect. Every other field is kept.
     */
    fun applyFilters(state: TagTeamTransfersState, selection: FilterEvent.FilterSelection): TagTeamTransfersState =
        state.copy(
            windowYear = selection.year,
            windowType = selection.window,
            direction = selection.direction,
            filters = TagTeamTransfersState.Filters(),
        )
}
