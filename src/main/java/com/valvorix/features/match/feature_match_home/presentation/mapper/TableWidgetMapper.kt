/*
 * Builds the list items for a match's standings widget from the first stage of a MatchTable.
 * mapStage picks a builder by stage type. Regular stages read the first regular table, and group
 * stages pick the first group that holds either match team. Both lay out the same sequence: a top
 * space, a title, a header, one position row per team and then a closing item. Tables of more than
 * four teams are cut down to the match's teams, and fewer than two rows produce no items at all.
 */
package com.valvorix.features.match.feature_match_home.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchTable
import com.valvorix.common.common_models.domain.table.TableGroup
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.features.match.feature_match_home.presentation.ui_models.FullTableButtonItem
import com.valvorix.features.match.feature_match_home.presentation.ui_models.TableBottomRoundedSpaceItem

class TableWidgetMapper(private val tableItemsUIMapper: TableUiMapper) {

    fun mapStage(
        isCurrentStage: Boolean,
        table: MatchTable?,
        isTwoTable: Boolean
    ): List<ListItem> {
        // A null table or no stage gives no items, as does any stage type other than GROUP or
        // REGULAR. The first stage is shown.
        val tableModel = table?.tableModel?.firstOrNull() ?: return emptyList()
        // The table's fields are read without safe calls here because the elvis return above has
        // already ruled out a null table.
        return when (tableModel.stageType) {
            TableStageType.GROUP -> buildGroupItems(
                tableModel = tableModel,
                teamIds = table.teamIds,
                tournamentId = table.tournamentId,
                seasonName = table.seasonName,
                isTwoTable = isTwoTable,
                isCurrentStage = isCurrentStage
            )
            TableStageType.REGULAR -> buildRegularItems(
                tableModel = tableModel,
                teamIds = table.teamIds,
                tournamentId = table.tournamentId,
                seasonName = table.seasonName,
                isTwoTable = isTwoTable,
                isCurrentStage = isCurrentStage
            )
            else -> emptyList()
        }
    }

    private fun buildRegularItems(
        tableModel: TableModel,
        teamIds: List<String>,
        tournamentId: String?,
        seasonName: String?,
        isTwoTable: Boolean,
        isCurrentStage: Boolean
    ): List<ListItem> {
        if (tableModel.regulars == null) return emptyList()
        // Only the first regular table is used, and a null list of matches is treated as empty
        // further down.
        var regular = tableModel.regulars?.firstOrNull()?.allMatches
        // Larger tables are trimmed down to the teams of this match
        if ((regular?.size ?: 0) > 4) {
            regular = (regular ?: emptyList()).filter { it.teamStatId in teamIds }
        }
        regular = regular ?: emptyList()
        // Fewer than two rows, for example when filtering leaves one team, means the widget is
        // dropped.
        if (regular.size < 2) return emptyList()
        val result = mutableListOf<ListItem>()
        result.add(VerticalSpaceUIModel(TABLE_TOP_SPACE_ITEM_ID, 16))
        result.add(tableItemsUIMapper.createBlockTitleItem())
        result.add(tableItemsUIMapper.createHeaderIndicatorsItem())
        result.addAll(
            regular.mapIndexed { index, model ->
                tableItemsUIMapper.createPositionItem(
                    model = model,
                    backgroundMainType = BackgroundMainType.FLAT,
                    borderDrawItemType = if (index == regular.lastIndex) BorderDrawItemType.BOTTOM else BorderDrawItemType.MIDDLE,
                    lastItemHighlight = isCurrentStage,
                    tournamentId = tournamentId.orEmpty(),
                    seasonName = seasonName.orEmpty()
                )
            }
        )
        // isTwoTable puts a full-table button last; otherwise a rounded bottom space closes the
        // card.
        if (isTwoTable) result.add(FullTableButtonItem.INSTANCE) else result.add(TableBottomRoundedSpaceItem.INSTANCE)
        return result
    }

    private fun buildGroupItems(
        tableModel: TableModel,
        teamIds: List<String>,
        tournamentId: String?,
        seasonName: String?,
        isTwoTable: Boolean,
        isCurrentStage: Boolean
    ): List<ListItem> {
        // This takes the first group containing any id from teamIds. If no group matches, or
        // groups is null, buildRows receives null and yields no items.
        val group = tableModel.groups?.firstOrNull { group ->
            group.teams.any { teamIds.contains(it.teamStatId) }
        }
        return buildRows(
            teams = teamIds,
            isTwoTable = isTwoTable,
            group = group,
            tournamentId = tournamentId,
            seasonName = seasonName,
            isCurrentStage = isCurrentStage
        )
    }

    private fun buildRows(
        teams: List<String>,
        isTwoTable: Boolean,
        group: TableGroup?,
        tournamentId: String?,
        seasonName: String?,
        isCurrentStage: Boolean
    ): List<ListItem> {
        group ?: return emptyList()
        var groupRows = group.teams
        // Larger groups are trimmed down to the teams of this match
        if (groupRows.size > 4) {
            groupRows = groupRows.filter { it.teamStatId in teams }
        }
        // As with the regular table, fewer than two rows after trimming gives nothing.
        if (groupRows.size < 2) return emptyList()
        val result = mutableListOf<ListItem>()
        result.add(VerticalSpaceUIModel(TABLE_TOP_SPACE_ITEM_ID, 16))
        result.add(tableItemsUIMapper.createBlockTitleItem())
        result.add(tableItemsUIMapper.createHeaderIndicatorsItem())
        result.addAll(
            groupRows.mapIndexed { index, model ->
                tableItemsUIMapper.createPositionItem(
                    model = model,
                    backgroundMainType = BackgroundMainType.FLAT,
                    borderDrawItemType = if (index == groupRows.lastIndex) BorderDrawItemType.BOTTOM else BorderDrawItemType.MIDDLE,
                    lastItemHighlight = isCurrentStage,
                    tournamentId = tournamentId.orEmpty(),
                    seasonName = seasonName.orEmpty()
                )
            }
        )
        // Same closing rule as the regular table, keyed by isTwoTable.
        if (isTwoTable) result.add(FullTableButtonItem.INSTANCE) else result.add(TableBottomRoundedSpaceItem.INSTANCE)
        return result
    }

    private companion object {
        /**
         * Both builders reuse this id for their top space item.
         */
        const val TABLE_TOP_SPACE_ITEM_ID = "table_top_space_item_id"
    }
}
