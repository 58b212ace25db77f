/*
 * Builds the standings block for the match table from MatchTableData: a title, an indicator
 * header, one row per team, an optional legend and a closing description row. Group stages show a
 * single group and regular stages show the first regular table; other stage types, or missing data
 * or table, give an empty list. Rows for the user's teams are highlighted by matching each
 * teamStatId against the data's team ids converted to strings.
 */
package com.valvorix.features.match.feature_match_table.presentation.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchTableData
import com.valvorix.common.common_models.domain.table.TableGroup
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_models.domain.table.TableRankChange
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_models.domain.table.TournamentLegend
import com.valvorix.common.common_ui.presentation.mapper.table.TableUiMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

class MatchTableComponentMapper(
    private val tableItemsUIMapper: TableUiMapper,
) {

    fun mapToItems(data: MatchTableData?): List<ListItem> {
        val safeData = data ?: return emptyList()

        // A missing table model yields an empty list, just as missing data does above.
        return when (val tableModel = safeData.tableModel) {
            null -> emptyList()
            else -> when (tableModel.stageType) {
                // teamsIds are converted with toString before being compared to teamStatId, e.g.
                // an id 42 matches a teamStatId of "42".
                TableStageType.GROUP -> buildGroupStageItems(
                    tableModel = tableModel,
                    usersTeamsIds = safeData.teamsIds.map(Any::toString),
                    tournamentId = safeData.tournamentId,
                    seasonName = safeData.seasonName,
                )

                TableStageType.REGULAR -> buildRegularStageItems(
                    tableModel = tableModel,
                    usersTeamsIds = safeData.teamsIds.map(Any::toString),
                    tournamentId = safeData.tournamentId,
                    seasonName = safeData.seasonName,
                )

                else -> emptyList()
            }
        }
    }

    // Only the first group that contains one of the user's teams is shown
    private fun buildGroupStageItems(
        tableModel: TableModel?,
        usersTeamsIds: List<String>,
        tournamentId: String,
        seasonName: String,
    ): List<ListItem> {
        // When no group holds a user team this is null and buildGroupItems returns an empty list,
        // so the block disappears instead of showing an arbitrary group.
        val groupWithUserTeam = tableModel?.groups?.firstOrNull { group ->
            group.teams.any { team -> team.teamStatId in usersTeamsIds }
        }
        return buildGroupItems(
            teamIds = usersTeamsIds,
            selectedGroup = groupWithUserTeam,
            tournamentsLegends = tableModel?.tournamentsLegends,
            rankChanges = tableModel?.rankChanges,
            tournamentId = tournamentId,
            seasonName = seasonName,
        )
    }

    private fun buildRegularStageItems(
        tableModel: TableModel?,
        usersTeamsIds: List<String>,
        tournamentId: String,
        seasonName: String,
    ): List<ListItem> {
        return if (tableModel == null) {
            emptyList()
        } else {
            // A null regulars list gives an empty result through orEmpty, while an empty regulars
            // list still yields the title, header, legend and description rows with no team rows.
            tableModel.regulars?.let { regulars ->
                val list = mutableListOf<ListItem>()
                list.add(tableItemsUIMapper.createBlockTitleItem())
                list.add(tableItemsUIMapper.createHeaderIndicatorsItem())
                list.addAll(
                    regulars.firstOrNull()?.allMatches.orEmpty().map {
                        tableItemsUIMapper.createPositionItem(
                            model = it,
                            backgroundMainType = BackgroundMainType.FLAT,
                            borderDrawItemType = BorderDrawItemType.MIDDLE,
                            lastItemHighlight = it.teamStatId in usersTeamsIds,
                            tournamentId = tournamentId,
                            seasonName = seasonName,
                        )
                    }
                )
                // The legend row is added only when the mapper returns one, so it sits between the
                // last team row and the description row.
                tableItemsUIMapper.createLegendsItem(
                    legends = tableModel.tournamentsLegends,
                    rankChanges = tableModel.rankChanges,
                    backgroundMainType = BackgroundMainType.FLAT,
                    borderDrawItemType = BorderDrawItemType.MIDDLE
                )?.let(list::add)
                // The description row always comes last and gives the block its bottom-rounded
                // background and bottom border.
                list.add(
                    tableItemsUIMapper.createIndicatorsDescriptionItem(
                        backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
                        borderDrawItemType = BorderDrawItemType.BOTTOM
                    )
                )
                list
            }.orEmpty()
        }
    }

    /**
     * Builds the same row sequence as the regular stage, but takes team rows from the selected
     * group and receives legends and rank changes separately, either of which may be null.
     */
    private fun buildGroupItems(
        teamIds: List<String>,
        selectedGroup: TableGroup?,
        tournamentsLegends: Set<TournamentLegend>?,
        rankChanges: Set<TableRankChange>?,
        tournamentId: String,
        seasonName: String,
    ): List<ListItem> {
        return if (selectedGroup == null) {
            emptyList()
        } else {
            val list = mutableListOf<ListItem>()
            list.add(tableItemsUIMapper.createBlockTitleItem())
            list.add(tableItemsUIMapper.createHeaderIndicatorsItem())
            list.addAll(
                selectedGroup.teams.map { position ->
                    tableItemsUIMapper.createPositionItem(
                        model = position,
                        backgroundMainType = BackgroundMainType.FLAT,
                        borderDrawItemType = BorderDrawItemType.MIDDLE,
                        lastItemHighlight = position.teamStatId in teamIds,
                        tournamentId = tournamentId,
                        seasonName = seasonName,
                    )
                }
            )
            tableItemsUIMapper.createLegendsItem(
                legends = tournamentsLegends,
                rankChanges = rankChanges,
                backgroundMainType = BackgroundMainType.FLAT,
                borderDrawItemType = BorderDrawItemType.MIDDLE,
            )?.let(list::add)
            list.add(
                tableItemsUIMapper.createIndicatorsDescriptionItem(
                    backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
                    borderDrawItemType = BorderDrawItemType.BOTTOM,
                )
            )
            list
        }
    }
}
