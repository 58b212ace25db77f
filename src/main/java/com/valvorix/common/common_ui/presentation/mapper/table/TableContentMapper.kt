/*
 * Turns a domain TableModel into the flat list of items a standings screen renders, and builds the
 * filter bars (group, season, side, stage, tournament) that choose which slice is shown.
 * buildContent is the entry point: it picks one of four layouts from the stage type and the
 * current filter values. The three table layouts finish with the same legend block from
 * addDuelsSection, built from tournament legends and rank changes. The all-groups option in
 * buildGroupFilters and the all-groups check in buildContent both read the tableAllGroups string,
 * so the selection round-trips only while they match. Results are List<Any> mixing header, row,
 * legend and footer items whose ids combine fixed prefixes with names.
 */
package com.valvorix.common.common_ui.presentation.mapper.table

import com.valvorix.common.common_models.domain.extensions.defaultTournamentName
import com.valvorix.common.common_models.domain.playoff_brackets.PlayoffBracket
import com.valvorix.common.common_models.domain.season.NamedIdModel
import com.valvorix.common.common_models.domain.season.SeasonOfTournamentShortModel
import com.valvorix.common.common_models.domain.table.TableCategory
import com.valvorix.common.common_models.domain.table.TableFooterLegendsItem
import com.valvorix.common.common_models.domain.table.TableGroup
import com.valvorix.common.common_models.domain.table.TableGroupNameItem
import com.valvorix.common.common_models.domain.table.TableLegendItem
import com.valvorix.common.common_models.domain.table.TableModel
import com.valvorix.common.common_models.domain.table.TableRankChange
import com.valvorix.common.common_models.domain.table.TableStageType
import com.valvorix.common.common_models.domain.table.TableTeamFooterItem
import com.valvorix.common.common_models.domain.table.TableTeamHeaderItem
import com.valvorix.common.common_models.domain.table.TableTeamItemModel
import com.valvorix.common.common_models.domain.table.TournamentLegend
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.DateFormatter
import com.valvorix.common.common_ui.presentation.mapper.playoff_duel.PlayoffDuelMapper
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFilterOption
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersType
import com.valvorix.common.common_ui.presentation.ui_model.table.TableFiltersUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.TableSideUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

/**
 * Holds only its two collaborators; every public method builds fresh lists and fetches resource
 * strings anew on each call.
 */
class TableContentMapper(
    private val resourceManager: ResourceManager,
    private val playoffDuelsUIMapper: PlayoffDuelMapper
) {

    /**
     * The order of the when branches matters. A GROUP stage with a null, empty or all-groups
     * filter lists every group, while any other group value shows a single group. A PLAYOFF stage
     * shows the round whose id is round. Every other stage type goes to the regular table, with
     * tab defaulting to ALL. teamId is ignored in the playoff branch, and expandedPlayoffDuelsIds
     * is used only there. Example: stageType GROUP with group "B" calls buildSingleGroupTable with
     * groupName "B".
     */
    fun buildContent(
        table: TableModel?,
        teamId: String?,
        tab: TableCategory?,
        group: String?,
        round: String?,
        expandedPlayoffDuelsIds: Set<String>
    ): List<Any> {
        if (table == null) return emptyList()
        return when {
            isGrouped(table) && group.isAllGroupsFilter() -> {
                buildGroupedTables(
                    groups = table.groups,
                    teamId = teamId,
                    tournamentsLegends = table.tournamentsLegends,
                    rankChanges = table.rankChanges
                )
            }

            // Reached only when group is neither null, empty nor the all-groups label. A value
            // that matches no group still renders, because buildSingleGroupTable falls back to the
            // first group.
            isGrouped(table) -> {
                buildSingleGroupTable(
                    groups = table.groups,
                    teamId = teamId,
                    tournamentsLegends = table.tournamentsLegends,
                    rankChanges = table.rankChanges,
                    groupName = group.orEmpty()
                )
            }

            // A missing playoffRounds becomes an empty list and a null round becomes an empty id.
            // Either case matches no round, so the result is empty.
            isPlayoff(table) -> {
                buildPlayoffBracket(
                    rounds = table.playoffRounds.orEmpty(),
                    roundId = round.orEmpty(),
                    expandedIds = expandedPlayoffDuelsIds
                )
            }

            else -> {
                buildRegularTable(table, teamId, tab ?: TableCategory.ALL)
            }
        }
    }

    /**
     * Builds one dropdown whose first option is all groups, followed by one option per group. The
     * selected label is the all-groups text when group is null, empty or equal to that text, and
     * otherwise the formatted name of group. For example, group "A" selects the
     * tableGroupNameFormat label for "A". Non-GROUP stages get an empty list, although the options
     * are still built first.
     */
    fun buildGroupFilters(table: TableModel?, group: String?): List<TableFiltersUIModel> {
        if (table == null) return emptyList()
        // A null groups list returns before the stage check, so a GROUP stage without groups shows
        // no group filter.
        val groups = table.groups ?: return emptyList()
        val options = listOf(
            TableFilterOption(
                id = resourceManager.getString(StringResourceIds.tableAllGroups),
                name = resourceManager.getString(StringResourceIds.tableAllGroups),
                type = TableFiltersType.BY_GROUP
            )
        )
        val groupOptions = groups.map { mapOption(it) }
        val selected = when {
            group.isNullOrEmpty() -> options.first().name
            group == options.first().name -> options.first().name
            else -> buildGroupDisplayName(group)
        }
        // The filter id embeds the raw group, or the all-groups id when group is null, so each
        // selection produces a different id.
        return if (table.stageType == TableStageType.GROUP) {
            listOf(
                TableFiltersUIModel(
                    id = "${TableFiltersUIModel::class.simpleName} ${group ?: options.first().id}",
                    items = options + groupOptions,
                    selectedItem = selected
                )
            )
        } else emptyList()
    }

    /**
     * The selected label is currentSeason when given, otherwise the first season's name, otherwise
     * an empty string. An empty seasons list therefore yields a filter with no items and an id
     * that ends in a space. Season ids become option ids and season names become labels.
     */
    fun buildSeasonFilters(
        seasons: List<NamedIdModel>,
        currentSeason: String?
    ): TableFiltersUIModel {
        val selected = currentSeason ?: seasons.firstOrNull()?.name.orEmpty()
        val options = seasons.map { TableFilterOption(it.id, it.name, TableFiltersType.BY_SEASON) }
        return TableFiltersUIModel(
            id = "${TableFiltersUIModel::class.simpleName} $selected",
            items = options,
            selectedItem = selected
        )
    }

    /**
     * Offers ALL, HOME and AWAY in that order. Option ids are the TableCategory enum names, and
     * the category itself is carried as payload. The selected label is current's name, or the ALL
     * label when current is null.
     */
    fun buildSideFilters(current: TableSideUIModel?): List<TableFiltersUIModel> {
        val options = listOf(
            TableSideUIModel(
                sides = TableCategory.ALL,
                name = resourceManager.getString(StringResourceIds.tableSideAll)
            ),
            TableSideUIModel(
                sides = TableCategory.HOME,
                name = resourceManager.getString(StringResourceIds.tableSideHome)
            ),
            TableSideUIModel(
                sides = TableCategory.AWAY,
                name = resourceManager.getString(StringResourceIds.tableSideAway)
            )
        )
        val selected = current?.name ?: options.first().name
        val mappedOptions = options.map {
            TableFilterOption(
                id = it.sides.name,
                name = it.name,
                type = TableFiltersType.BY_SIDE,
                payload = it.sides
            )
        }
        return listOf(
            TableFiltersUIModel(
                id = "${TableFiltersUIModel::class.simpleName} $selected",
                items = mappedOptions,
                selectedItem = selected
            )
        )
    }

    /**
     * Each stage name is both the id and the label of its option. With zero or one stage the
     * filter is omitted entirely. Example: two stages with selectedStage null select the first
     * stage's name.
     */
    fun buildStageFilters(
        stages: List<TableModel>,
        selectedStage: String?
    ): List<TableFiltersUIModel> {
        val options = stages.map {
            TableFilterOption(
                id = it.stageName,
                name = it.stageName,
                type = TableFiltersType.BY_STAGE
            )
        }
        if (options.size <= 1) return emptyList()
        val selected = selectedStage ?: options.first().name
        return listOf(
            TableFiltersUIModel(
                id = "${TableFiltersUIModel::class.simpleName} $selected",
                items = options,
                selectedItem = selected
            )
        )
    }

    /**
     * A null list hides the filter. An empty non-null list combined with a null
     * selectedTournamentName reaches tournaments.first(), which throws NoSuchElementException, so
     * callers pass null when there are no tournaments. Option ids are tournamentSeasonId, while
     * the selected item is a tournament name.
     */
    fun buildTournamentFilters(
        tournaments: List<SeasonOfTournamentShortModel>?,
        selectedTournamentName: String?
    ): List<TableFiltersUIModel> {
        if (tournaments == null) return emptyList()
        val tournamentName = selectedTournamentName
            ?: tournaments.first().defaultTournamentName()
        val options = tournaments.map {
            TableFilterOption(it.tournamentSeasonId, it.tournamentName, TableFiltersType.BY_TOURNAMENT)
        }
        return listOf(
            TableFiltersUIModel(
                id = "${TableFiltersUIModel::class.simpleName} $tournamentName",
                items = options,
                selectedItem = tournamentName
            )
        )
    }

    /**
     * For every group this emits a name item, a header and that group's rows with the chosen team
     * highlighted. The legend block and one shared footer are added only after the last group, so
     * the list holds a single footer however many groups there are. Null or empty groups give an
     * empty list.
     */
    private fun buildGroupedTables(
        groups: List<TableGroup>?,
        teamId: String?,
        tournamentsLegends: Set<TournamentLegend>?,
        rankChanges: Set<TableRankChange>?
    ): List<Any> {
        val items = ArrayList<Any>()
        // groups is known to be non-null inside this lambda, which lets groups.lastIndex be read
        // without a null check.
        groups?.forEachIndexed { groupIndex, group ->
            items.add(
                TableGroupNameItem(
                    id = "table_group_name_item_id " + group.name,
                    name = buildGroupDisplayName(group.name)
                )
            )
            items.add(TableTeamHeaderItem(id = "group_table_header_item_id " + group.name))
            items.addAll(highlightTeam(group.rows, teamId))
            // Legends and the footer follow only the last group
            if (groupIndex == groups.lastIndex) {
                addDuelsSection(items, tournamentsLegends, rankChanges)
                items.add(TableTeamFooterItem(id = "all_groups_table_footer_item_id"))
            }
        }
        return items
    }

    /**
     * Picks the group whose raw name equals groupName, otherwise the first group. Header and
     * footer ids carry the chosen group's name. A non-null but empty groups list makes first()
     * throw, so it needs at least one group.
     */
    private fun buildSingleGroupTable(
        groups: List<TableGroup>?,
        teamId: String?,
        tournamentsLegends: Set<TournamentLegend>?,
        rankChanges: Set<TableRankChange>?,
        groupName: String
    ): List<Any> {
        val table = groups ?: return emptyList()
        val selectedGroup = table.find { it.name == groupName } ?: table.first()
        val items = ArrayList<Any>()
        items.add(TableTeamHeaderItem(id = "group_table_header_item_id " + selectedGroup.name))
        items.addAll(highlightTeam(selectedGroup.rows, teamId))
        addDuelsSection(items, tournamentsLegends, rankChanges)
        items.add(TableTeamFooterItem(id = "group_table_footer_item_id " + selectedGroup.name))
        return items
    }

    /**
     * Returns nothing unless roundId matches a round and that round maps to at least one duel.
     * Only then does it ask PlayoffDuelMapper for a header, built over all rounds, and it puts
     * that header first if it is non-null. Unlike the table layouts, this layout has no legend
     * block and no footer.
     */
    private fun buildPlayoffBracket(
        rounds: List<PlayoffBracket>,
        roundId: String,
        expandedIds: Set<String>
    ): List<Any> {
        val currentRound = rounds.firstOrNull { it.id == roundId }
            ?: return emptyList()

        val roundDuels = playoffDuelsUIMapper.mapRoundDuels(currentRound, expandedIds)
        if (roundDuels.isEmpty()) return emptyList()

        val result = ArrayList<Any>()
        playoffDuelsUIMapper.mapDuelsHeader(
            playoffRoundsStages = rounds,
            roundId = roundId,
            backgroundMainType = BackgroundMainType.FLAT
        )?.let { result.add(it) }
        result.addAll(roundDuels)
        return result
    }

    /**
     * Only the first regular stage is used. Any side other than HOME or AWAY reads allMatches.
     * Rank changes are resolved per row before highlighting, so every row on a side other than ALL
     * carries a null rankChange.
     */
    private fun buildRegularTable(table: TableModel, teamId: String?, side: TableCategory): List<Any> {
        val stage = table.regulars?.firstOrNull() ?: return emptyList()
        val sourceItems = when (side) {
            TableCategory.HOME -> stage.homeMatches
            TableCategory.AWAY -> stage.awayMatches
            else -> stage.allMatches
        }
        val rows = sourceItems.map { row ->
            val rankChange = resolveRankChange(row = row, side = side, table = table)
            row.copy(rankChange = rankChange)
        }
        // An empty row list produces no header, legend or footer at all.
        if (rows.isEmpty()) return emptyList()
        val items = ArrayList<Any>()
        items.add(TableTeamHeaderItem(id = "regular_table_header_item_id"))
        items.addAll(highlightTeam(rows, teamId))
        addDuelsSection(items, table.tournamentsLegends, table.rankChanges)
        items.add(TableTeamFooterItem(id = "regular_table_footer_item_id"))
        return items
    }

    // Rank changes are shown only on the overall table while the stage is running
    private fun resolveRankChange(
        row: TableTeamItemModel,
        side: TableCategory,
        table: TableModel
    ): TableRankChange? {
        if (side != TableCategory.ALL) return null
        // Both stage dates are parsed to millis and checked against the present by DateFormatter.
        // Outside that window the row's rankChange is cleared even on the ALL tab.
        val start = DateFormatter.parseDateToMillis(table.stageStartDate)
        val end = DateFormatter.parseDateToMillis(table.stageEndDate)
        return if (!DateFormatter.isNowInRange(start, end)) {
            null
        } else {
            row.rankChange
        }
    }

    /**
     * Appends at most one legends item, and none when there are neither tournament legends nor
     * rank changes. Its id is the legends' toString values joined with ", ", so identical legend
     * lists produce identical ids.
     */
    private fun addDuelsSection(
        items: MutableList<Any>,
        tournamentsLegends: Set<TournamentLegend>?,
        rankChanges: Set<TableRankChange>?
    ) {
        val description = buildDuelLegends(tournamentsLegends, rankChanges)
        description?.let {
            val text = it.joinToString { legend -> legend.toDisplayString() }
            items.add(TableFooterLegendsItem(id = text, legends = it))
        }
    }

    /**
     * Tournament legends are added first, then rank-change entries. An empty result becomes null
     * so that addDuelsSection adds no legends item.
     */
    private fun buildDuelLegends(
        tournamentsLegends: Set<TournamentLegend>?,
        rankChanges: Set<TableRankChange>?
    ): List<TableLegendItem>? {
        val items = ArrayList<TableLegendItem>()
        addLegendItems(items, tournamentsLegends)
        addRankChanges(items, rankChanges)
        return items.takeIf { it.isNotEmpty() }
    }

    private fun addLegendItems(
        items: MutableList<TableLegendItem>,
        tournamentsLegends: Set<TournamentLegend>?
    ) {
        // Each tournament legend becomes one item with a title and colour from TableLegendMapper.
        // Rank-change items built below carry an icon and a title instead of a colour.
        tournamentsLegends?.forEach { legend ->
            items.add(
                TableLegendItem(
                    legendName = TableLegendMapper.getLegendTitleRes(legend),
                    legendColor = TableLegendMapper.getLegendColorRes(legend)
                )
            )
        }
    }

    private fun addRankChanges(
        items: MutableList<TableLegendItem>,
        rankChanges: Set<TableRankChange>?
    ) {
        rankChanges?.forEach { change ->
            items.add(
                TableLegendItem(
                    legendIcon = TableLegendMapper.getRankChangeIconRes(change),
                    legendName = TableLegendMapper.getRankChangeTitleRes(change)
                )
            )
        }
    }

    /**
     * Uses the item's toString(); it serves only to build the legends item id in addDuelsSection.
     */
    private fun TableLegendItem.toDisplayString(): CharSequence {
        return this.toString()
    }

    /**
     * Copies with selected = true every row whose teamStatId equals teamId. Other rows pass
     * through unchanged, so this never clears an existing selected flag.
     */
    private fun highlightTeam(rows: List<TableTeamItemModel>, teamId: String?): List<TableTeamItemModel> {
        return rows.map { model ->
            if (model.teamStatId == teamId) model.copy(selected = true) else model
        }
    }

    /**
     * The id keeps the raw group name, which is the form buildSingleGroupTable compares against,
     * while name is the formatted label.
     */
    private fun mapOption(group: TableGroup): TableFilterOption {
        return TableFilterOption(
            id = group.name,
            name = buildGroupDisplayName(group.name),
            type = TableFiltersType.BY_GROUP
        )
    }

    /**
     * Fills the tableGroupNameFormat pattern with the name using String.format. An empty name
     * returns an empty string instead of a formatted label.
     */
    private fun buildGroupDisplayName(name: String): String {
        if (name.isEmpty()) return ""
        return String.format(resourceManager.getString(StringResourceIds.tableGroupNameFormat), name)
    }

    /**
     * Null, empty, or the same tableAllGroups string used for the first option in
     * buildGroupFilters all count as the all-groups choice.
     */
    private fun String?.isAllGroupsFilter(): Boolean {
        val fallback = resourceManager.getString(StringResourceIds.tableAllGroups)
        return isNullOrEmpty() || this == fallback
    }

    private fun isGrouped(table: TableModel): Boolean {
        return table.stageType == TableStageType.GROUP
    }

    /**
     * A stage that is neither GROUP nor PLAYOFF is rendered by buildContent as a regular table.
     */
    private fun isPlayoff(table: TableModel): Boolean {
        return table.stageType == TableStageType.PLAYOFF
    }
}
