package com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.cost.TagCostTournamentData
import com.valvorix.common.common_models.domain.cost.TeamCostModel
import com.valvorix.common.common_resources.DrawableIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.NumberFormatter
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostItemStatType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostItemModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableFooterItemModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableFooterModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableHeaderModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableRankStyle
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableRowModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableTitleModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableUnlockButtonModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TableCostSortDataModel

internal class TagTournamentCostTableUIMapper(
    private val resourceManager: ResourceManager,
    private val priceFormatUIUtil: NumberFormatter,
) {

    fun buildItems(
        data: TagCostTournamentData,
        hasPremium: Boolean,
        sortData: TableCostSortDataModel?
    ): List<ListItem> {
        var items = emptyList<ListItem>()
        // Without teams, no title, header or footer is emitted.
        if (data.teams.isEmpty()) return items

        val tableRows = createTableRows(data = data, sortData = sortData, hasPremium = hasPremium)
        // An empty row list also suppresses the whole table.
        if (tableRows.isEmpty()) return items

        items = buildList {
            add(createTitleItem())
            add(createHeaderItem(sortData, hasPremium))
            addAll(tableRows)
            // Premium users get the footer explaining the short column labels; others get an
            // unlock button in its place.
            if (hasPremium) {
                add(createFooterItem())
            } else {
                add(
                    TableUnlockButtonModel(
                        id = "table_cost_unlock_button_item_id",
                        triggerEvent = "unlock_data_salary_cost"
                    )
                )
            }
        }

        return items
    }

    private fun createTableRows(
        data: TagCostTournamentData,
        sortData: TableCostSortDataModel?,
        hasPremium: Boolean
    ): List<TableRowModel> {
        val teamsList = data.teams
        // Without premium, only the first four teams are built. This happens before sorting, so
        // sorting reorders just those four.
        val dataList = if (hasPremium) teamsList else teamsList.take(4)
        // Row ids include the sort state, so every sort change gives each row a new id.
        return sortRows(
            rows = dataList.mapIndexed { index, team ->
                TableRowModel(
                    id = "${TABLE_COST_ROW_ITEM_ID_PREFIX}${team.tagId} $sortData",
                    teamId = team.tagId,
                    teamName = team.name,
                    teamIconUrl = team.image,
                    statItems = createStatItems(team),
                    borderDrawItemType = BorderDrawItemType.MIDDLE,
                    backgroundMainType = BackgroundMainType.FLAT,
                    isLocked = !hasPremium,
                    rankStyle = getRankBackground(hasPremium, index)
                )
            },
            sortData = sortData
        )
    }

    /**
     * A null sortData keeps input order. sortedWith is stable, so rows with equal values also keep
     * input order.
     */
    private fun sortRows(
        rows: List<TableRowModel>,
        sortData: TableCostSortDataModel?
    ): List<TableRowModel> {
        // Rows lacking the sort value get a placeholder. In ascending order, Double.MAX_VALUE puts
        // them last. In descending order, Double.MIN_VALUE, the smallest positive double, puts
        // them after every positive value but ahead of zero.
        return when {
            sortData == null -> rows
            sortData.isSortByDescending ->
                rows.sortedWith { a, b ->
                    compareValues(
                        lookupStatValue(b.statItems, sortData.sortAttribute) ?: Double.MIN_VALUE,
                        lookupStatValue(a.statItems, sortData.sortAttribute) ?: Double.MIN_VALUE
                    )
                }
            else -> rows.sortedWith { a, b ->
                compareValues(
                    lookupStatValue(a.statItems, sortData.sortAttribute) ?: Double.MAX_VALUE,
                    lookupStatValue(b.statItems, sortData.sortAttribute) ?: Double.MAX_VALUE
                )
            }
        }
    }

    private fun createStatItems(
        team: TeamCostModel
    ): List<TableCostItemModel> {
        // priceTitle holds the annual gross text and priceFlagUnit the market value text.
        val priceTitle = formatPriceTitle(team.totalAnnualGrossEur)
        val priceFlagUnit = formatPriceTitle(team.totalMarketValueEur)
        // Months as hundredths of a year, padded so the age sorts numerically
        val age90MCounter = (team.playersAverageAge.months * 100) / 12
        // Column order here must match the header built in createHeaderItem. Each stat type occurs
        // once, since lookupStatValue takes the first match. The age title shows raw months while
        // its value uses hundredths: 26 years 3 months shows "26.3" but sorts as 26.25, and 1
        // month sorts as 26.08.
        return listOf(
            TableCostItemModel(
                title = priceFlagUnit,
                type = TableCostItemStatType.TOTAL_MARKET_VALUE,
                widthPx = WIDTH_PRICE,
                value = team.totalMarketValueEur
            ),
            TableCostItemModel(
                title = priceTitle,
                type = TableCostItemStatType.TOTAL_ANNUAL_VALUE,
                widthPx = WIDTH_PRICE,
                value = team.totalAnnualGrossEur
            ),
            TableCostItemModel(
                title = team.playersWithFinancialsCount.toString(),
                type = TableCostItemStatType.NUMBER_OF_PLAYERS,
                widthPx = WIDTH_COMMON,
                value = team.playersWithFinancialsCount
            ),
            TableCostItemModel(
                title = "${team.playersAverageAge.years}.${team.playersAverageAge.months}",
                type = TableCostItemStatType.PLAYERS_AVERAGE_AGE,
                widthPx = WIDTH_COMMON,
                value = "${team.playersAverageAge.years}.${age90MCounter.toString().padStart(2, '0')}"
                    .toDoubleOrNull()
            ),
            TableCostItemModel(
                title = "${team.positionInTournament}",
                type = TableCostItemStatType.POSITION_IN_TOURNAMENT,
                widthPx = WIDTH_COMMON,
                value = team.positionInTournament
            )
        )
    }

    /**
     * A null amount renders as "-", while the row keeps the null value, which sorting treats as
     * missing.
     */
    private fun formatPriceTitle(value: Long?): String {
        return if (value != null) {
            val priceFlagUnit = priceFormatUIUtil.formatCountWithUnit(resourceManager::getString, value)
            "${priceFlagUnit.value} ${priceFlagUnit.unit}"
        } else {
            "-"
        }
    }

    /**
     * Premium rows always get the default style. Otherwise values 1 to 3 get rising alpha and
     * animation duration, and any other value gets the default.
     */
    private fun getRankBackground(
        hasPremium: Boolean,
        teamRating: Int
    ): TableRankStyle {
        return when {
            hasPremium -> {
                TableRankStyle()
            }
            else -> {
                when (teamRating) {
                    1 ->
                        TableRankStyle(
                            revealMainAlpha = 0.8f,
                            animDuration = 2
                        )
                    2 ->
                        TableRankStyle(
                            revealMainAlpha = 0.85f,
                            animDuration = 5
                        )
                    3 ->
                        TableRankStyle(
                            revealMainAlpha = 0.9f,
                            animDuration = 6
                        )
                    else -> {
                        TableRankStyle()
                    }
                }
            }
        }
    }

    private fun createTitleItem(): ListItem =
        TableTitleModel(
            id = TABLE_COST_TITLE_ITEM_ID,
            title = resourceManager.getString(stringId = StringResourceIds.costTableTitle),
            description = resourceManager.getString(stringId = StringResourceIds.costTableDescription)
        )

    /**
     * Like the rows, the header id carries the sort state, so it changes whenever sorting does.
     */
    private fun createHeaderItem(
        sortData: TableCostSortDataModel?,
        hasPremium: Boolean
    ): ListItem =
        TableHeaderModel(
            id = "$TABLE_COST_HEADER_ITEM_ID_PREFIX $sortData",
            items = buildList {
                add(
                    TableCostItemModel(
                        title = resourceManager.getString(stringId = StringResourceIds.totalMarketValue),
                        type = TableCostItemStatType.TOTAL_MARKET_VALUE,
                        widthPx = WIDTH_PRICE,
                        iconRes = getStatColorRes(sortData, TableCostItemStatType.TOTAL_MARKET_VALUE)
                    )
                )
                add(
                    TableCostItemModel(
                        title = resourceManager.getString(stringId = StringResourceIds.totalAnnualSalary),
                        type = TableCostItemStatType.TOTAL_ANNUAL_VALUE,
                        widthPx = WIDTH_PRICE,
                        iconRes = getStatColorRes(sortData, TableCostItemStatType.TOTAL_ANNUAL_VALUE)
                    )
                )
                add(
                    TableCostItemModel(
                        title = resourceManager.getString(stringId = StringResourceIds.numberOfPlayersShort),
                        type = TableCostItemStatType.NUMBER_OF_PLAYERS,
                        widthPx = WIDTH_COMMON,
                        iconRes = getStatColorRes(sortData, TableCostItemStatType.NUMBER_OF_PLAYERS)
                    )
                )
                add(
                    TableCostItemModel(
                        title = resourceManager.getString(stringId = StringResourceIds.averageAgeShort),
                        type = TableCostItemStatType.PLAYERS_AVERAGE_AGE,
                        widthPx = WIDTH_COMMON,
                        iconRes = getStatColorRes(sortData, TableCostItemStatType.PLAYERS_AVERAGE_AGE)
                    )
                )
                add(
                    TableCostItemModel(
                        title = resourceManager.getString(stringId = StringResourceIds.positionInTournamentShort),
                        type = TableCostItemStatType.POSITION_IN_TOURNAMENT,
                        widthPx = WIDTH_COMMON,
                        iconRes = getStatColorRes(sortData, TableCostItemStatType.POSITION_IN_TOURNAMENT)
                    )
                )
            },
            isLocked = !hasPremium
        )

    /**
     * Only the column matching sortAttribute gets an active icon, chosen by direction. A null
     * sortData leaves every column inactive.
     */
    private fun getStatColorRes(
        sortData: TableCostSortDataModel?,
        type: TableCostItemStatType
    ): Int {
        return when {
            sortData?.sortAttribute == type && sortData.isSortByDescending ->
                DrawableIds.sortDescendingActive
            sortData?.sortAttribute == type && !sortData.isSortByDescending ->
                DrawableIds.sortAscendingActive
            else -> DrawableIds.sortInactive
        }
    }

    /**
     * Only the three short-labelled columns are explained; the two price columns have no entry.
     */
    private fun createFooterItem(): ListItem =
        TableFooterModel(
            id = TABLE_COST_FOOTER_ITEM_ID,
            items = buildList {
                add(
                    TableFooterItemModel(
                        title = "${resourceManager.getString(stringId = StringResourceIds.numberOfPlayersShort)}:",
                        description = resourceManager.getString(stringId = StringResourceIds.numberOfPlayers)
                    )
                )
                add(
                    TableFooterItemModel(
                        title = "${resourceManager.getString(stringId = StringResourceIds.averageAgeShort)}:",
                        description = resourceManager.getString(stringId = StringResourceIds.averageAge)
                    )
                )
                add(
                    TableFooterItemModel(
                        title = "${resourceManager.getString(stringId = StringResourceIds.positionInTournamentShort)}:",
                        description = resourceManager.getString(stringId = StringResourceIds.positionInTournament)
                    )
                )
            }
        )

    /**
     * Null when no item has the type or its value is null; sortRows substitutes a placeholder.
     */
    private fun lookupStatValue(list: List<TableCostItemModel>, type: TableCostItemStatType): Double? =
        list.firstOrNull { it.type == type }?.value?.toDouble()

    companion object {
        // Header and rows use the same widths per column, so their cells line up.
        private const val WIDTH_COMMON = 50
        private const val WIDTH_PRICE = 90
        private const val TABLE_COST_TITLE_ITEM_ID = "tag_tournament_cost_table_title_item_id"
        private const val TABLE_COST_HEADER_ITEM_ID_PREFIX = "tag_tournament_cost_table_header_item_id"
        private const val TABLE_COST_FOOTER_ITEM_ID = "tag_tournament_cost_table_footer_item_id"
        // The trailing space separates the prefix from the tag id in row ids.
        private const val TABLE_COST_ROW_ITEM_ID_PREFIX = "tag_tournament_cost_table_item_id "
    }
}
