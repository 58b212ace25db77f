/*
 * Turns tournament team cost data into the list items of a sortable cost table: a title, a header
 * of sort-aware column labels, one row per team, then a footer legend for premium users or an
 * unlock button for everyone else. Each row carries five stat cells whose display titles are
 * formatted text, while rawValue keeps numbers for sorting. Without premium only the first four
 * teams are mapped, their rows are flagged locked and given blur settings by position. Sorting
 * uses the same TableCostSortDataModel that picks the active header icon, so header and rows
 * always reflect one sort state.
 */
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
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.LockedDataBlurModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostItemStatType
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TableCostUnlockButtonUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostFooterUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostHeaderUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostItemUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.model.TournamentTableCostTitleUIModel
import com.valvorix.features.tags.feature_tag_cost.presentation.screen.tournament.state.TableCostSortDataModel

internal class TagTournamentCostTableUIMapper(
    private val resourceManager: ResourceManager,
    private val priceFormatUIUtil: NumberFormatter,
) {

    /**
     * Returns an empty list when there are no teams or no rows came out, so the screen mapper can
     * append the result without checks. Otherwise the item order is title, header, rows, then
     * footer or unlock button.
     */
    fun buildItems(
        data: TagCostTournamentData,
        hasPremium: Boolean,
        sortData: TableCostSortDataModel?
    ): List<ListItem> {
        var items = emptyList<ListItem>()
        if (data.teams.isEmpty()) return items

        val tableRows = createTableRows(data = data, sortData = sortData, hasPremium = hasPremium)
        if (tableRows.isEmpty()) return items

        items = buildList {
            add(createTitleItem())
            add(createHeaderItem(sortData, hasPremium))
            addAll(tableRows)
            // Premium users get the footer explaining the short column labels; without premium the
            // unlock button with its analytics key takes that last slot instead.
            if (hasPremium) {
                add(createFooterItem())
            } else {
                add(
                    TableCostUnlockButtonUIModel(
                        id = "table_cost_unlock_button_item_id",
                        analyticsKey = "unlock_data_salary_cost"
                    )
                )
            }
        }

        return items
    }

    /**
     * Builds the rows from data.teams in their incoming order, applies the premium cap and blur,
     * then sorts.
     */
    private fun createTableRows(
        data: TagCostTournamentData,
        sortData: TableCostSortDataModel?,
        hasPremium: Boolean
    ): List<TournamentTableCostItemUIModel> {
        val teamsList = data.teams
        // take(4) returns the whole list when fewer than four teams exist, so two teams yield two
        // rows.
        val dataList = if (hasPremium) teamsList else teamsList.take(4)
        // Each row id contains the tag id and the string form of sortData, for example
        // "tag_tournament_cost_table_item_id 42 null" when unsorted, so a row's id changes when
        // the sort changes. The blur index is the position before sorting, so it follows the
        // team's place in data.teams, not its place after sorting.
        return sortRows(
            rows = dataList.mapIndexed { index, team ->
                TournamentTableCostItemUIModel(
                    id = "${TABLE_COST_ROW_ITEM_ID_PREFIX}${team.tagId} $sortData",
                    tagId = team.tagId,
                    teamName = team.name,
                    teamLogo = team.image,
                    items = createStatItems(team),
                    borderDrawItemType = BorderDrawItemType.MIDDLE,
                    backgroundMainType = BackgroundMainType.FLAT,
                    lockedData = !hasPremium,
                    lockedDataBlurIntensity = getRankBackground(hasPremium, index)
                )
            },
            sortData = sortData
        )
    }

    /**
     * Null sortData keeps the input order. The descending branch swaps b and a in compareValues,
     * so larger values come first. A row whose chosen stat has no numeric rawValue counts as
     * Double.MIN_VALUE when descending, the smallest positive double, which puts it after all
     * positive values, and as Double.MAX_VALUE when ascending, which puts it last. sortedWith is
     * stable, so equal values keep their mapped order.
     */
    private fun sortRows(
        rows: List<TournamentTableCostItemUIModel>,
        sortData: TableCostSortDataModel?
    ): List<TournamentTableCostItemUIModel> {
        return when {
            sortData == null -> rows
            sortData.isSortByDescending ->
                rows.sortedWith { a, b ->
                    compareValues(
                        lookupStatValue(b.items, sortData.sortAttribute) ?: Double.MIN_VALUE,
                        lookupStatValue(a.items, sortData.sortAttribute) ?: Double.MIN_VALUE
                    )
                }
            else -> rows.sortedWith { a, b ->
                compareValues(
                    lookupStatValue(a.items, sortData.sortAttribute) ?: Double.MAX_VALUE,
                    lookupStatValue(b.items, sortData.sortAttribute) ?: Double.MAX_VALUE
                )
            }
        }
    }

    /**
     * Produces the five stat cells in the same column order and widths as the header, each tagged
     * with its TableCostItemStatType so lookupStatValue can find it for sorting.
     */
    private fun createStatItems(
        team: TeamCostModel
    ): List<TableCostItemUIModel> {
        // priceTitle holds the annual gross and priceFlagUnit holds the market value; the market
        // value cell is listed first.
        val priceTitle = formatPriceTitle(team.totalAnnualGrossEur)
        val priceFlagUnit = formatPriceTitle(team.totalMarketValueEur)
        // Months as hundredths of a year, padded so the age sorts numerically
        val age90MCounter = (team.playersAverageAge.months * 100) / 12
        return listOf(
            TableCostItemUIModel(
                title = priceFlagUnit,
                payload = TableCostItemStatType.TOTAL_MARKET_VALUE,
                widthDp = WIDTH_PRICE,
                rawValue = team.totalMarketValueEur
            ),
            TableCostItemUIModel(
                title = priceTitle,
                payload = TableCostItemStatType.TOTAL_ANNUAL_VALUE,
                widthDp = WIDTH_PRICE,
                rawValue = team.totalAnnualGrossEur
            ),
            TableCostItemUIModel(
                title = team.playersWithFinancialsCount.toString(),
                payload = TableCostItemStatType.NUMBER_OF_PLAYERS,
                widthDp = WIDTH_COMMON,
                rawValue = team.playersWithFinancialsCount
            ),
            TableCostItemUIModel(
                title = "${team.playersAverageAge.years}.${team.playersAverageAge.months}",
                payload = TableCostItemStatType.PLAYERS_AVERAGE_AGE,
                widthDp = WIDTH_COMMON,
                rawValue = "${team.playersAverageAge.years}.${age90MCounter.toString().padStart(2, '0')}"
                    .toDoubleOrNull()
            ),
            TableCostItemUIModel(
                title = "${team.positionInTournament}",
                payload = TableCostItemStatType.POSITION_IN_TOURNAMENT,
                widthDp = WIDTH_COMMON,
                rawValue = team.positionInTournament
            )
        )
    }

    /**
     * A null amount shows "-"; otherwise the scaled text and its unit are joined with a space,
     * unlike the summary widget, which puts the unit in a separate field.
     */
    private fun formatPriceTitle(value: Long?): String {
        return if (value != null) {
            val priceFlagUnit = priceFormatUIUtil.formatCountWithUnit(resourceManager::getString, value)
            "${priceFlagUnit.text} ${priceFlagUnit.unit}"
        } else {
            "-"
        }
    }

    /**
     * The second argument receives the row index from mapIndexed, starting at 0. Premium rows,
     * index 0 and indexes above 3 get the default LockedDataBlurModel; indexes 1 to 3 get rising
     * opacity alpha and blur radius, from 0.8 and 2 up to 0.9 and 6.
     */
    private fun getRankBackground(
        hasPremium: Boolean,
        teamRating: Int
    ): LockedDataBlurModel {
        return when {
            hasPremium -> {
                LockedDataBlurModel()
            }
            else -> {
                when (teamRating) {
                    1 ->
                        LockedDataBlurModel(
                            alphaOnOpacityMode = 0.8f,
                            radiusOnBlurMode = 2
                        )
                    2 ->
                        LockedDataBlurModel(
                            alphaOnOpacityMode = 0.85f,
                            radiusOnBlurMode = 5
                        )
                    3 ->
                        LockedDataBlurModel(
                            alphaOnOpacityMode = 0.9f,
                            radiusOnBlurMode = 6
                        )
                    else -> {
                        LockedDataBlurModel()
                    }
                }
            }
        }
    }

    /**
     * Title and subtitle come straight from string resources and use a fixed id.
     */
    private fun createTitleItem(): ListItem =
        TournamentTableCostTitleUIModel(
            id = TABLE_COST_TITLE_ITEM_ID,
            title = resourceManager.getString(StringResourceIds.costTableTitle),
            subtitle = resourceManager.getString(StringResourceIds.costTableDescription)
        )

    /**
     * The header id also embeds sortData, so the header item changes identity together with the
     * rows whenever the sort changes. The header is marked locked without premium, matching the
     * rows.
     */
    private fun createHeaderItem(
        sortData: TableCostSortDataModel?,
        hasPremium: Boolean
    ): ListItem =
        TournamentTableCostHeaderUIModel(
            id = "$TABLE_COST_HEADER_ITEM_ID_PREFIX $sortData",
            items = buildList {
                add(
                    TableCostItemUIModel(
                        title = resourceManager.getString(StringResourceIds.totalMarketValue),
                        payload = TableCostItemStatType.TOTAL_MARKET_VALUE,
                        widthDp = WIDTH_PRICE,
                        iconRes = getStatColorRes(sortData, TableCostItemStatType.TOTAL_MARKET_VALUE)
                    )
                )
                add(
                    TableCostItemUIModel(
                        title = resourceManager.getString(StringResourceIds.totalAnnualSalary),
                        payload = TableCostItemStatType.TOTAL_ANNUAL_VALUE,
                        widthDp = WIDTH_PRICE,
                        iconRes = getStatColorRes(sortData, TableCostItemStatType.TOTAL_ANNUAL_VALUE)
                    )
                )
                add(
                    TableCostItemUIModel(
                        title = resourceManager.getString(StringResourceIds.numberOfPlayersShort),
                        payload = TableCostItemStatType.NUMBER_OF_PLAYERS,
                        widthDp = WIDTH_COMMON,
                        iconRes = getStatColorRes(sortData, TableCostItemStatType.NUMBER_OF_PLAYERS)
                    )
                )
                add(
                    TableCostItemUIModel(
                        title = resourceManager.getString(StringResourceIds.averageAgeShort),
                        payload = TableCostItemStatType.PLAYERS_AVERAGE_AGE,
                        widthDp = WIDTH_COMMON,
                        iconRes = getStatColorRes(sortData, TableCostItemStatType.PLAYERS_AVERAGE_AGE)
                    )
                )
                add(
                    TableCostItemUIModel(
                        title = resourceManager.getString(StringResourceIds.positionInTournamentShort),
                        payload = TableCostItemStatType.POSITION_IN_TOURNAMENT,
                        widthDp = WIDTH_COMMON,
                        iconRes = getStatColorRes(sortData, TableCostItemStatType.POSITION_IN_TOURNAMENT)
                    )
                )
            },
            lockedData = !hasPremium
        )

    /**
     * Only the column whose type matches sortAttribute gets an active icon, descending or
     * ascending according to isSortByDescending; every other column and a null sortData give the
     * inactive icon.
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
     * The footer lists only the three short-labelled columns, pairing each short label plus colon
     * with its full name in payload. Here payload holds a String, not a stat type, so these cells
     * never match lookupStatValue.
     */
    private fun createFooterItem(): ListItem =
        TournamentTableCostFooterUIModel(
            id = TABLE_COST_FOOTER_ITEM_ID,
            items = buildList {
                add(
                    TableCostItemUIModel(
                        title = "${resourceManager.getString(StringResourceIds.numberOfPlayersShort)}:",
                        widthDp = WIDTH_COMMON,
                        payload = resourceManager.getString(StringResourceIds.numberOfPlayers)
                    )
                )
                add(
                    TableCostItemUIModel(
                        title = "${resourceManager.getString(StringResourceIds.averageAgeShort)}:",
                        widthDp = WIDTH_COMMON,
                        payload = resourceManager.getString(StringResourceIds.averageAge)
                    )
                )
                add(
                    TableCostItemUIModel(
                        title = "${resourceManager.getString(StringResourceIds.positionInTournamentShort)}:",
                        widthDp = WIDTH_COMMON,
                        payload = resourceManager.getString(StringResourceIds.positionInTournament)
                    )
                )
            }
        )

    /**
     * Finds the cell whose payload equals the stat type and converts its rawValue to Double; a
     * missing cell or a null rawValue gives null, which sortRows replaces with its fallback.
     */
    private fun lookupStatValue(list: List<TableCostItemUIModel>, type: TableCostItemStatType): Double? =
        list.firstOrNull { it.payload == type }?.rawValue?.toDouble()

    /**
     * Widths are in dp and shared by header, rows and footer so the columns line up. The row
     * prefix ends with a space that separates it from the tag id.
     */
    companion object {
        private const val WIDTH_COMMON = 50
        private const val WIDTH_PRICE = 90
        private const val TABLE_COST_TITLE_ITEM_ID = "tag_tournament_cost_table_title_item_id"
        private const val TABLE_COST_HEADER_ITEM_ID_PREFIX = "tag_tournament_cost_table_header_item_id"
        private const val TABLE_COST_FOOTER_ITEM_ID = "tag_tournament_cost_table_footer_item_id"
        private const val TABLE_COST_ROW_ITEM_ID_PREFIX = "tag_tournament_cost_table_item_id "
    }
}
