/*
 * Builds the list items for friendly standings, one block per team standings entry. Each block
 * holds a 16 dp spacer, a title, a header row from TableUiMapper, one position row per table entry
 * and a full-table button. The blocks are joined into one flat list in input order. Each block's
 * item ids carry its index, so ids from different blocks differ. Null standings give an empty
 * list.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.FriendlyTeamsStandings
import com.valvorix.common.common_models.domain.match_new.MatchFriendlyTeamStandingsData
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_ui.presentation.ui_model.table.FullTableFriendlyStandingButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableBlockTitleItemUIModel

class MatchFriendlyTablesMapper(
    private val tableItemsUIMapper: TableUiMapper,
) {

    /**
     * index is the position in teamsStandings, counted before empty tables are dropped, so a block
     * that follows an empty table keeps its original index in its ids.
     */
    fun buildFriendlyBlocks(standings: FriendlyTeamsStandings?): List<ListItem> {
        return standings?.let {
            standings.teamsStandings.mapIndexed { index, team ->
                buildFriendlyBlock(team, index)
            }.flatten()
        }.orEmpty()
    }

    private fun buildFriendlyBlock(standings: MatchFriendlyTeamStandingsData, index: Int): List<ListItem> {
        // A table with no rows yields no block at all, not even the title or the button.
        if (standings.table.isEmpty()) {
            return emptyList()
        }
        val items = mutableListOf<ListItem>()
        with(items) {
            add(
                VerticalSpaceUIModel(
                    id = FRIENDLY_TABLE_TOP_SPACE_ITEM_ID + index,
                    sizeDp = 16
                )
            )
            add(
                TableBlockTitleItemUIModel(
                    id = FRIENDLY_TABLE_BLOCK_TITLE_ITEM_ID + index,
                    title = "\"${standings.tournamentName}\" ${standings.seasonName}"
                )
            )
            add(
                tableItemsUIMapper.createHeaderIndicatorsItem(
                    id = FRIENDLY_TABLE_HEADER_INDICATORS_ITEM_ID + index
                )
            )
            // Only the last row gets a BOTTOM border, and only the selected team's row is
            // highlighted.
            addAll(
                standings.table.mapIndexed { positionIndex, team ->
                    tableItemsUIMapper.createPositionItem(
                        model = team,
                        backgroundMainType = BackgroundMainType.FLAT,
                        borderDrawItemType = if (positionIndex == standings.table.lastIndex) {
                            BorderDrawItemType.BOTTOM
                        } else {
                            BorderDrawItemType.MIDDLE
                        },
                        lastItemHighlight = team.selected,
                        tournamentId = standings.tournamentId,
                        seasonName = standings.seasonName,
                        itemId = TABLE_POSITION_ITEM_ID + "${index}_${team.teamStatId}_${team.position}" + "_item_id"
                    )
                }
            )
            // The button gets tournamentTagId, while the position rows above get tournamentId.
            add(FullTableFriendlyStandingButtonUIModel(FRIENDLY_TABLE_FULL_TABLE_BUTTON_ITEM_ID + index, standings.tournamentTagId))
        }
        return items
    }

    private companion object {
        /**
         * These prefixes end with a space, so block 2's spacer id is
         * "table_friendly_top_space_item_id 2".
         */
        const val FRIENDLY_TABLE_TOP_SPACE_ITEM_ID = "table_friendly_top_space_item_id "
        const val FRIENDLY_TABLE_BLOCK_TITLE_ITEM_ID = "table_friendly_block_title_item_id "
        const val FRIENDLY_TABLE_HEADER_INDICATORS_ITEM_ID = "table_friendly_header_indicators_item_id "
        const val FRIENDLY_TABLE_FULL_TABLE_BUTTON_ITEM_ID = "table_friendly_full_table_button_item_id "
        const val TABLE_POSITION_ITEM_ID = "table_position_"
    }

}
