/*
 * Builds the flat list of filter items for the tournament transfers screen from the current state.
 * Direction choices come first, then a divider, then participant choices. Selection flags are
 * copied from state.direction and state.participantFilter, so the result is a snapshot of one
 * state and must be rebuilt whenever that state changes.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.mapper

import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.StateKeys
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.tournament.state.TagTournamentTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterItem

class TournamentFilterMapper(
    private val resourceManager: ResourceManager
) {
    fun buildFilters(state: TagTournamentTransfersState): List<FilterItem> {
        val list = ArrayList<FilterItem>()
        list.addAll(directionFilters(state))
        list.add(FilterItem.FilterDivider)
        list.addAll(participantFilters(state))
        return list
    }

    /**
     * Each id is the class simple name plus a fixed suffix, so ids stay the same across rebuilds.
     * An item is marked selected only when its direction equals state.direction.
     */
    private fun directionFilters(state: TagTournamentTransfersState) = listOf(
        FilterItem.DirectionItem(
            id = FilterItem.DirectionItem::class.simpleName + "ALL",
            title = resourceManager.getString(StringResourceIds.directionAll),
            isSelected = state.direction == TransfersDirection.ALL,
            direction = TransfersDirection.ALL
        ),
        FilterItem.DirectionItem(
            id = FilterItem.DirectionItem::class.simpleName + "IN",
            title = resourceManager.getString(StringResourceIds.directionIn),
            isSelected = state.direction == TransfersDirection.IN,
            direction = TransfersDirection.IN
        ),
        FilterItem.DirectionItem(
            id = FilterItem.DirectionItem::class.simpleName + "OUT",
            title = resourceManager.getString(StringResourceIds.directionOut),
            isSelected = state.direction == TransfersDirection.OUT,
            direction = TransfersDirection.OUT
        )
    )

    private fun participantFilters(state: TagTournamentTransfersState): List<FilterItem.ParticipantFilter> {
        // If the current key has no entry, no participant items are produced. Ids with no matching
        // entry in state.participants are dropped by mapNotNull rather than shown without a title.
        // The result is ordered by name using natural String ordering, which is case-sensitive.
        return state.participantIdsByKey[StateKeys.key(state)].orEmpty()
            .mapNotNull { key ->
                state.participants[key]?.let {
                    FilterItem.ParticipantFilter(
                        id = key,
                        title = it.name,
                        isSelected = state.participantFilter.contains(key),
                    )
                }
            }
            .sortedBy { it.title }
    }
}
