/*
 * Turns a person's per-match statistics into table list items: a column header row, a totals row,
 * one row per match and a legend footer, or a single empty item when there is nothing to show.
 * buildTableItems first filters matches by tournament, then calls sumTotals once. The resulting
 * summary model decides which columns the header, summary, row and footer builders emit. A column
 * is shown only when its total is non-null, and every builder checks the same fields in the same
 * order (minutes, goals, assists, goals conceded, clean sheets, cards), so cells line up across
 * rows. Goalkeepers get conceded and clean-sheet columns instead of goals and assists.
 */
package com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.mapper

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.statistics.PersonStatisticsDataModel
import com.valvorix.common.common_models.domain.statistics.StatisticsPlayerMatchModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_utils.date.DateUtils
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.CellRows
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.PersonTableStat
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatEmptyUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatFooterUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatHeaderUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatItemUIModel
import com.valvorix.features.tags.feature_tag_statistics.presentation.screen.person.model.TablePersonStatSummaryUIModel

internal class TagPersonStatisticsTableMapper(
    private val resourceManager: ResourceManager,
    private val dateFormat: DateUtils
) {

    /**
     * A null or empty tournamentId, or one equal to allTournamentsItemId, keeps every match; any
     * other value keeps only matches whose tournamentId is exactly equal to it.
     */
    fun buildTableItems(
        personStats: PersonStatisticsDataModel?,
        tournamentId: String?,
        allTournamentsItemId: String
    ): List<ListItem> {
        val matchesStats = if (tournamentId.isNullOrEmpty() ||
            tournamentId == allTournamentsItemId
        ) {
            personStats?.matchesStats
        } else {
            personStats?.matchesStats?.filter { it.tournamentId == tournamentId }
        }

        // Falls back to a single empty item when there is no person data, or when filtering leaves
        // no matches, e.g. a tournament is selected in which the person has no matches.
        return if (personStats == null || matchesStats.isNullOrEmpty()) {
            listOf(createEmptyItem())
        } else {
            buildList {
                // Totals are computed once and shared by every builder below, which keeps the
                // column set identical across header, summary, rows and footer.
                val matchesStatsTotal = sumTotals(
                    list = matchesStats,
                    position = personStats.position
                )

                // True when every column total is null, meaning no column will be rendered at all;
                // this flag drives showHint and showStats on each row.
                val isStatsTableEmpty = hasNoValues(matchesStatsTotal)

                // The header and summary ids include the tournament id, so they differ between
                // tournament selections.
                add(
                    TablePersonStatHeaderUIModel(
                        id = "person_stat_table_header_item_id $tournamentId",
                        backgroundMainType = BackgroundMainType.FLAT,
                        borderDrawItemType = BorderDrawItemType.TOP,
                        itemTableStats = buildHeaderCells(matchesStatsTotal),
                        allStatsAreEmpty = isStatsTableEmpty
                    )
                )
                add(
                    TablePersonStatSummaryUIModel(
                        id = "person_stat_table_summary_item_id  $tournamentId",
                        backgroundMainType = BackgroundMainType.FLAT,
                        borderDrawItemType = BorderDrawItemType.MIDDLE,
                        itemTableStats = buildSummaryCells(matchesStatsTotal),
                        allStatsAreEmpty = isStatsTableEmpty
                    )
                )

                // One row per match, in the order the filtered list already has. Row ids are built
                // from matchId, so they are distinct only if the matchIds are.
                matchesStats.forEach { item ->
                    add(
                        TablePersonStatItemUIModel(
                            id = "person_stat_table_item_id ${item.matchId}",
                            backgroundMainType = BackgroundMainType.FLAT,
                            borderDrawItemType = BorderDrawItemType.MIDDLE,
                            itemTableStats = buildRowCells(item, matchesStatsTotal),
                            matchId = item.matchId,
                            homeTeamLogo = item.homeTeamModel.logo,
                            awayTeamLogo = item.awayTeamModel.logo,
                            score = formatScore(item),
                            date = item.date?.toLong()?.let {
                                dateFormat.formatTimestamp(it, "dd.MM.yy")
                            }.orEmpty(),
                            teams = resourceManager.getString(
                                StringResourceIds.matchTeamsTitle,
                                item.homeTeamModel.name,
                                item.awayTeamModel.name
                            ),
                            allStatsAreEmpty = isStatsTableEmpty,
                            isOnTheBench = item.isOnTheBench,
                            isNotInSquad = item.isNotInSquad,
                            showHint = item.isNotInSquad || item.isOnTheBench || !isStatsTableEmpty,
                            showStats = !isStatsTableEmpty && !item.isOnTheBench && !item.isNotInSquad
                        )
                    )
                }

                // The footer closes the card with a BOTTOM_ROUNDED background; its legends follow
                // the same visible columns as the header.
                add(
                    TablePersonStatFooterUIModel(
                        id = "person_stat_table_footer_item_id",
                        backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED,
                        borderDrawItemType = BorderDrawItemType.BOTTOM,
                        tableLegends = buildFooterItems(matchesStatsTotal)
                    )
                )
            }
        }
    }

    /**
     * Red and yellow totals are not checked on their own because every red or yellow card also
     * adds to totalCards.
     */
    private fun hasNoValues(summary: PersonMatchStatColumnSummaryModel): Boolean =
        summary.totalCards == null &&
            summary.totalMinutesPlayed == null &&
            summary.totalGoalsScored == null &&
            summary.totalGoalsConceded == null &&
            summary.totalAssists == null &&
            summary.totalCleanSheets == null

    /**
     * The empty item is BOTTOM_ROUNDED so it closes the card that the widget header above opens.
     */
    private fun createEmptyItem(): TablePersonStatEmptyUIModel {
        return TablePersonStatEmptyUIModel(
            id = "person_stat_table_empty_item_id",
            backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
        )
    }

    /**
     * Each total starts as null and becomes a number only once some match has a non-null value for
     * it. Null therefore means "no data, hide the column", which is distinct from a real zero.
     */
    @Suppress("CyclomaticComplexMethod")
    private fun sumTotals(
        list: List<StatisticsPlayerMatchModel>?,
        position: PlayersPosition?
    ): PersonMatchStatColumnSummaryModel {
        // Example: minutesPlayed of 90, null and 45 across three matches gives 135. If all three
        // are null, the total stays null and the minutes column is hidden.
        var totalMinutesPlayed: Int? = null
        var totalGoalsScored: Int? = null
        var totalAssists: Int? = null
        var totalCards: Int? = null
        var totalGoalsConceded: Int? = null
        var totalCleanSheets: Int? = null
        var totalRedCards: Int? = null
        var totalYellowCards: Int? = null

        list?.forEach { item ->
            item.minutesPlayed?.let { value ->
                totalMinutesPlayed = totalMinutesPlayed.let { (it ?: 0) + value }
            }
            // Total cards counts both red and yellow cards
            item.redCards?.let { value ->
                totalRedCards = totalRedCards.let { (it ?: 0) + value }
                // Example: a match with 1 red and 2 yellow cards leaves totalRedCards 1,
                // totalYellowCards 2 and totalCards 3.
                totalCards = totalCards.let { (it ?: 0) + value }
            }
            item.yellowCards?.let { value ->
                totalYellowCards = totalYellowCards.let { (it ?: 0) + value }
                totalCards = totalCards.let { (it ?: 0) + value }
            }
            // A null position is treated as an outfield player, so goals and assists are summed
            // while conceded and clean sheets stay null and their columns are hidden.
            if (position != PlayersPosition.GOALKEEPER) {
                item.goalsScored?.let { value ->
                    totalGoalsScored = totalGoalsScored.let { (it ?: 0) + value }
                }
                item.assists?.let { value ->
                    totalAssists = totalAssists.let { (it ?: 0) + value }
                }
            }
            // For goalkeepers only conceded and clean sheets are summed. Goals and assists stay
            // null even if the data has them, so those columns disappear.
            if (position == PlayersPosition.GOALKEEPER) {
                item.goalsConceded?.let { value ->
                    totalGoalsConceded = totalGoalsConceded.let { (it ?: 0) + value }
                }
                item.cleanSheets?.let { value ->
                    totalCleanSheets = totalCleanSheets.let { (it ?: 0) + value }
                }
            }
        }

        return PersonMatchStatColumnSummaryModel(
            totalMinutesPlayed = totalMinutesPlayed,
            totalGoalsScored = totalGoalsScored,
            totalAssists = totalAssists,
            totalCards = totalCards,
            totalGoalsConceded = totalGoalsConceded,
            totalCleanSheets = totalCleanSheets,
            totalRedCards = totalRedCards,
            totalYellowCards = totalYellowCards
        )
    }

    /**
     * Penalties are shown only when at least one side has a non-zero penalty score, with null
     * counted as 0. Example: 1–1 with penalties 4 and 3 uses the penalty format, while 2–1 with
     * both penalty scores null uses the plain score.
     */
    private fun formatScore(statisticsPlayerMatchModel: StatisticsPlayerMatchModel): String {
        return if ((statisticsPlayerMatchModel.homeTeamModel.penaltyScore ?: 0) == 0 && (statisticsPlayerMatchModel.awayTeamModel.penaltyScore ?: 0) == 0) {
            resourceManager.getString(
                StringResourceIds.matchScore,
                statisticsPlayerMatchModel.homeTeamModel.score,
                statisticsPlayerMatchModel.awayTeamModel.score
            )
        } else {
            resourceManager.getString(
                StringResourceIds.matchScoreWithPenalties,
                statisticsPlayerMatchModel.homeTeamModel.score,
                statisticsPlayerMatchModel.awayTeamModel.score,
                statisticsPlayerMatchModel.homeTeamModel.penaltyScore,
                statisticsPlayerMatchModel.awayTeamModel.penaltyScore
            )
        }
    }

    /**
     * Legends are added in the same order and under the same null checks as the header cells,
     * giving one legend per visible column.
     */
    private fun buildFooterItems(
        summary: PersonMatchStatColumnSummaryModel
    ): List<TablePersonStatFooterUIModel.PersonStatsLegends> {
        return buildList {
            if (summary.totalMinutesPlayed != null) {
                add(
                    TablePersonStatFooterUIModel.PersonStatsLegends(
                        abbreviation = resourceManager.getString(StringResourceIds.minutesPlayedAcronym),
                        name = resourceManager.getString(StringResourceIds.minutesPlayedDescription)
                    )
                )
            }
            if (summary.totalGoalsScored != null) {
                add(
                    TablePersonStatFooterUIModel.PersonStatsLegends(
                        abbreviation = resourceManager.getString(StringResourceIds.goalsAcronym),
                        name = resourceManager.getString(StringResourceIds.goalsDescription)
                    )
                )
            }
            if (summary.totalAssists != null) {
                add(
                    TablePersonStatFooterUIModel.PersonStatsLegends(
                        abbreviation = resourceManager.getString(StringResourceIds.assistsAcronym),
                        name = resourceManager.getString(StringResourceIds.assistsDescription)
                    )
                )
            }
            if (summary.totalGoalsConceded != null) {
                add(
                    TablePersonStatFooterUIModel.PersonStatsLegends(
                        abbreviation = resourceManager.getString(StringResourceIds.goalsConcededAcronym),
                        name = resourceManager.getString(StringResourceIds.goalsConcededDescription)
                    )
                )
            }
            if (summary.totalCleanSheets != null) {
                add(
                    TablePersonStatFooterUIModel.PersonStatsLegends(
                        abbreviation = resourceManager.getString(StringResourceIds.cleanSheetsAcronym),
                        name = resourceManager.getString(StringResourceIds.cleanSheetsDescription)
                    )
                )
            }
            if (summary.totalCards != null) {
                add(
                    TablePersonStatFooterUIModel.PersonStatsLegends(
                        abbreviation = resourceManager.getString(StringResourceIds.cardsAcronym),
                        name = resourceManager.getString(StringResourceIds.cardsDescription)
                    )
                )
            }
        }
    }

    /**
     * Header, summary and row cells must keep these conditions and this order in step; adding or
     * reordering a column in only one builder shifts cells under the wrong headers.
     */
    private fun buildHeaderCells(summary: PersonMatchStatColumnSummaryModel): CellRows {
        return CellRows(
            items = buildList {
                if (summary.totalMinutesPlayed != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = resourceManager.getString(StringResourceIds.minutesPlayedHeader)
                        )
                    )
                }

                if (summary.totalGoalsScored != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = resourceManager.getString(StringResourceIds.goalsHeader)
                        )
                    )
                }

                if (summary.totalAssists != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = resourceManager.getString(StringResourceIds.assistsHeader)
                        )
                    )
                }

                if (summary.totalGoalsConceded != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = resourceManager.getString(StringResourceIds.goalsConcededHeader)
                        )
                    )
                }

                if (summary.totalCleanSheets != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = resourceManager.getString(StringResourceIds.cleanSheetsHeader)
                        )
                    )
                }

                if (summary.totalCards != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = resourceManager.getString(StringResourceIds.cardsHeader)
                        )
                    )
                }
            }
        )
    }

    /**
     * Builds one match's cells under the column set picked by the summary, not by this match's own
     * values, so a match missing a value still gets a "-" cell in that column.
     */
    private fun buildRowCells(
        item: StatisticsPlayerMatchModel,
        summary: PersonMatchStatColumnSummaryModel
    ): CellRows {
        return CellRows(
            items = buildList {
                // Minutes go through the minutesFormat string resource; a null value shows "-".
                if (summary.totalMinutesPlayed != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = item.minutesPlayed
                                ?.let { resourceManager.getString(StringResourceIds.minutesFormat, it) }
                                ?: "-"
                        )
                    )
                }

                // Penalty goals are appended in parentheses. Example: goalsScored 2 and
                // penaltyScored 1 give "2 (1)", while goalsScored null and penaltyScored 1 give "-
                // (1)".
                if (summary.totalGoalsScored != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = if (item.penaltyScored != null) {
                                "${item.goalsScored?.toString() ?: "-"} (${item.penaltyScored})"
                            } else {
                                item.goalsScored?.toString() ?: "-"
                            }
                        )
                    )
                }

                if (summary.totalAssists != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = item.assists?.toString() ?: "-"
                        )
                    )
                }

                if (summary.totalGoalsConceded != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = item.goalsConceded?.toString() ?: "-"
                        )
                    )
                }

                if (summary.totalCleanSheets != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = item.cleanSheets?.toString() ?: "-"
                        )
                    )
                }

                // Unlike the text columns, missing card counts become 0 rather than "-", since the
                // cards cell holds counts instead of text.
                if (summary.totalCards != null) {
                    add(
                        PersonTableStat.CardsTableStat(
                            redCardsCount = item.redCards ?: 0,
                            yellowCardsCount = item.yellowCards ?: 0,
                            isSummary = false
                        )
                    )
                }
            }
        )
    }

    /**
     * Each check here ensures the total inside the branch is non-null, so the values are printed
     * without a fallback. The cell list matches the header cells one for one.
     */
    private fun buildSummaryCells(summary: PersonMatchStatColumnSummaryModel): CellRows {
        return CellRows(
            items = buildList {
                // The minutes total uses the same minutesFormat as the per-match cells, so totals
                // and rows read alike.
                if (summary.totalMinutesPlayed != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = resourceManager.getString(
                                StringResourceIds.minutesFormat,
                                summary.totalMinutesPlayed
                            ),
                            isSummary = true
                        )
                    )
                }

                if (summary.totalGoalsScored != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = summary.totalGoalsScored.toString(),
                            isSummary = true
                        )
                    )
                }

                if (summary.totalAssists != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = summary.totalAssists.toString(),
                            isSummary = true
                        )
                    )
                }

                if (summary.totalGoalsConceded != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = summary.totalGoalsConceded.toString(),
                            isSummary = true
                        )
                    )
                }

                if (summary.totalCleanSheets != null) {
                    add(
                        PersonTableStat.CommonTableStat(
                            text = summary.totalCleanSheets.toString(),
                            isSummary = true
                        )
                    )
                }

                // The summary card cell uses the separate red and yellow totals with null as 0.
                // Example: a season with only yellow cards shows red 0 and the yellow total.
                if (summary.totalCards != null) {
                    add(
                        PersonTableStat.CardsTableStat(
                            redCardsCount = summary.totalRedCards ?: 0,
                            yellowCardsCount = summary.totalYellowCards ?: 0,
                            isSummary = true
                        )
                    )
                }
            }
        )
    }
}
