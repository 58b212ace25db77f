/*
 * Builds the filter panel list for a team's transfers: three direction choices, a separator, then
 * one period choice per entry in state.windows. Selection flags come from the direction, year and
 * window type currently held in state. The mapper keeps no state and reads all labels through
 * ResourceManager.
 */
package com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.mapper

import com.valvorix.common.common_models.domain.transfers.TransferWindowType
import com.valvorix.common.common_models.domain.transfers.TransfersDirection
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_transfers.presentation.screen.team.state.TagTeamTransfersState
import com.valvorix.features.tags.feature_tag_transfers.presentation.ui_model.filter.FilterItem

internal class TeamTransfersMapper(
    private val resourceManager: ResourceManager
) {
    /**
     * The order is fixed: directions, separator, periods. An empty windows list leaves the
     * separator as the last item.
     */
    fun buildFilterItems(state: TagTeamTransfersState): List<FilterItem> =
        buildList {
            addAll(createDirectionFilters(state))
            add(FilterItem.SeparatorItem)
            addAll(createWindowFilters(state))
        }

    /**
     * Ids are built from the class simple name plus a constant suffix, so they stay stable across
     * calls. Exactly one entry is selected, the one equal to state.direction.
     */
    private fun createDirectionFilters(state: TagTeamTransfersState): List<FilterItem.DirectionItem> =
        listOf(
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
            ),
        )

    /**
     * Ids join the year and the enum name, so 2023 WINTER gives "period_selection_2023WINTER_id".
     * An entry is selected only when both year and type equal the state's. If no window matches,
     * no period is selected.
     */
    private fun createWindowFilters(state: TagTeamTransfersState): List<FilterItem.PeriodItem> =
        state.windows.map { window ->
            FilterItem.PeriodItem(
                id = "period_selection_${window.year}${window.type.name}_id",
                title = getWindowLabel(window.year, window.type),
                isSelected = state.windowYear == window.year && state.windowType == window.type,
                year = window.year,
                type = window.type
            )
        }

    /**
     * The label format is the same as the header title built in TeamTransfersUIMapper, "year" plus
     * the lowercased window string, so the filter and the header read alike.
     */
    private fun getWindowLabel(year: Int, type: TransferWindowType): String {
        val typeText = when (type) {
            TransferWindowType.SUMMER -> resourceManager.getString(StringResourceIds.summerWindow)
            TransferWindowType.WINTER -> resourceManager.getString(StringResourceIds.winterWindow)
        }
        return "$year ${typeText.lowercase()}"
    }
}
