/*
 * Turns a match statistics model into the flat list of rows for the statistics widget. The rows
 * are a title, a team row with both clubs' logos and card counts, one comparison row per statistic
 * and, in the short form, a closing button. map is the only entry point: it asks
 * selectStatisticItems which rows to show, and that method passes them to mapStatisticItems for
 * labels, formatted values and bar shares. The isFullData flag runs through the whole path. It
 * decides whether every item or a picked subset is shown, and whether the last statistic row or
 * the button gets the rounded bottom edge.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemModel
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsItemType
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsModel
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchStatisticsWidgetMapper(
    private val resourceManager: ResourceManager
) {

    /**
     * Types that go first in the short form. Their order here does not set the row order, because
     * selection filters the input list and keeps that list's order.
     */
    private val highlightedTypes = listOf(
        MatchStatisticsItemType.POSSESSION,
        MatchStatisticsItemType.SHOTS,
        MatchStatisticsItemType.SHOTS_ON_TARGET,
        MatchStatisticsItemType.FOULS
    )

    fun map(
        model: MatchStatisticsModel?,
        isFullData: Boolean
    ): List<ListItem> {
        // A null model yields no rows at all, not even the title.
        model ?: return emptyList()
        val statisticsModels = selectStatisticItems(model.matchStatistics.filterNotNull(), isFullData)
        // When no statistic survives selection, the whole widget is dropped, so the title and team
        // row never appear on their own.
        if (statisticsModels.isEmpty()) return emptyList()
        val uiModels = mutableListOf<ListItem>()
        // Card counts are looked up in the raw list, skipping null entries through the safe call,
        // and apart from selection; a missing type counts as 0 on both sides. These types can
        // still appear as rows too, in the full form or as short-form filler.
        val redCards = model.matchStatistics.firstOrNull {
            it?.statisticsType == MatchStatisticsItemType.RED_CARDS
        }
        val yellowCards = model.matchStatistics.firstOrNull {
            it?.statisticsType == MatchStatisticsItemType.YELLOW_CARDS
        }
        // Title and team row carry the same capture key. The title opens the card with a rounded
        // top, and the team row stays flat beneath it.
        uiModels.add(
            MatchWidgetTitleUIModel(
                title = resourceManager.getString(StringResourceIds.statisticsTitle),
                captureWidgetKey = "match_statistic_widget",
                backgroundMainType = BackgroundMainType.TOP_ROUNDED
            )
        )
        uiModels.add(
            MatchStatisticsTeamsUIModel(
                id = "match_statistics_widget_teams_item_id",
                homeTeamId = model.homeTeam.id,
                homeTeamLogo = model.homeTeam.logoUrl,
                awayTeamId = model.awayTeam.id,
                awayTeamLogo = model.awayTeam.logoUrl,
                backgroundMainType = BackgroundMainType.FLAT,
                homeYellowCardsNumber = yellowCards?.homeValue ?: 0,
                homeRedCardsNumber = redCards?.homeValue ?: 0,
                awayYellowCardsNumber = yellowCards?.awayValue ?: 0,
                awayRedCardsNumber = redCards?.awayValue ?: 0,
                captureWidgetKey = "match_statistic_widget"
            )
        )
        uiModels.addAll(statisticsModels)
        // Only the short form ends with the "all" button, which takes the rounded bottom; in the
        // full form the last statistic row does that instead.
        if(!isFullData) {
            uiModels.add(
                MatchWidgetButtonUIModel(
                    id = "match_statistics_widget_button",
                    title = resourceManager.getString(StringResourceIds.statisticsAllButton),
                    backgroundMainType = BackgroundMainType.BOTTOM_ROUNDED
                )
            )
        }
        return uiModels
    }

    /**
     * The when is exhaustive over the enum, so a new type without a branch here stops compilation
     * and needs its own label string.
     */
    private fun MatchStatisticsItemType.getStatisticLabel(): String {
        return when (this) {
            MatchStatisticsItemType.POSSESSION -> resourceManager.getString(StringResourceIds.statisticsPossession)
            MatchStatisticsItemType.SHOTS -> resourceManager.getString(StringResourceIds.statisticsShots)
            MatchStatisticsItemType.SHOTS_ON_TARGET -> resourceManager.getString(StringResourceIds.statisticsShotsOnTarget)
            MatchStatisticsItemType.SHOTS_OFF_TARGET -> resourceManager.getString(StringResourceIds.statisticsShotsOffTarget)
            MatchStatisticsItemType.CORNER_KICKS -> resourceManager.getString(StringResourceIds.statisticsCornerKicks)
            MatchStatisticsItemType.FOULS -> resourceManager.getString(StringResourceIds.statisticsFouls)
            MatchStatisticsItemType.FOULS_KICKS -> resourceManager.getString(StringResourceIds.statisticsFoulsKicks)
            MatchStatisticsItemType.OFFSIDE -> resourceManager.getString(StringResourceIds.statisticsOffside)
            MatchStatisticsItemType.GOAL_KICKS -> resourceManager.getString(StringResourceIds.statisticsGoalKicks) // Goal Kicks
            MatchStatisticsItemType.OWN_GOALS -> resourceManager.getString(StringResourceIds.statisticsOwnGoals) // Own goals
            MatchStatisticsItemType.PENALTIES_SCORED -> resourceManager.getString(StringResourceIds.statisticsPenaltiesScored)
            MatchStatisticsItemType.MISSED_PENALTIES -> resourceManager.getString(StringResourceIds.statisticsMissedPenalties)
            MatchStatisticsItemType.THROWING_BALL -> resourceManager.getString(StringResourceIds.statisticsThrowingBall)
            MatchStatisticsItemType.YELLOW_CARDS -> resourceManager.getString(StringResourceIds.statisticsYellowCards)
            MatchStatisticsItemType.RED_CARDS -> resourceManager.getString(StringResourceIds.statisticsRedCards)
            MatchStatisticsItemType.SAVED -> resourceManager.getString(StringResourceIds.statisticsSaved)
            MatchStatisticsItemType.SHOTS_BLOCKED -> resourceManager.getString(StringResourceIds.statisticsShotsBlocked)
            MatchStatisticsItemType.PASS_ACCURACY -> resourceManager.getString(StringResourceIds.statisticsPassAccuracy)
            MatchStatisticsItemType.TOTAL_PASS -> resourceManager.getString(StringResourceIds.statisticsTotalPass)
            MatchStatisticsItemType.ATT_FASTBREAK -> resourceManager.getString(StringResourceIds.statisticsAttFastbreak)
            MatchStatisticsItemType.BIG_CHANCE_CREATED -> resourceManager.getString(StringResourceIds.statisticsBigChanceCreated)
            MatchStatisticsItemType.BIG_CHANCE_SCORED -> resourceManager.getString(StringResourceIds.statisticsBigChanceScored)
            MatchStatisticsItemType.TOTAL_ATT_ASSIST -> resourceManager.getString(StringResourceIds.statisticsTotalAttAssist)
            MatchStatisticsItemType.TOTAL_CROSS -> resourceManager.getString(StringResourceIds.statisticsTotalCross)
        }
    }

    /**
     * Only possession and pass accuracy are shown as percentages, so 58 becomes "58%"; every other
     * type shows the plain number.
     */
    private fun MatchStatisticsItemType.formatValue(value: Int): String {
        return when (this) {
            MatchStatisticsItemType.POSSESSION,
            MatchStatisticsItemType.PASS_ACCURACY -> "$value%"
            else -> value.toString()
        }
    }

    private fun mapStatisticItems(
        items: List<MatchStatisticsItemModel>,
        isFullData: Boolean
    ): List<MatchStatisticsItemUIModel> {
        val uiModels = mutableListOf<MatchStatisticsItemUIModel>()
        items.forEachIndexed { index, item ->
            // Both values zero: split the bar in equal halves
            val valuesSum = if(item.homeValue == 0 && item.awayValue == 0) 1 to 1 else item.homeValue to item.awayValue
            // Home share of the bar: home 6 and away 2 give 6 / 8 = 0.75, so away gets 0.25. The
            // two shares always add up to 1.
            val homePercent = valuesSum.first.toFloat() / (valuesSum.first + valuesSum.second).toFloat()
            val awayPercent = 1f - homePercent
            // The id is built from the type name, so rows stay distinct only while each type
            // occurs once in the list.
            val uiModel = MatchStatisticsItemUIModel(
                id = "match_statistics_widget_item ${item.statisticsType.name}",
                statName = item.statisticsType.getStatisticLabel(),
                homeValueText = item.statisticsType.formatValue(item.homeValue),
                awayValueText = item.statisticsType.formatValue(item.awayValue),
                homePercentage = homePercent,
                awayPercentage = awayPercent,
                backgroundMainType = if (isFullData && index == items.lastIndex) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT
            )
            uiModels.add(uiModel)
        }
        return uiModels
    }

    // Short form: highlighted types first, filled up with the remaining items to STATISTICS_ITEMS_COUNT
    private fun selectStatisticItems(
        statisticItems: List<MatchStatisticsItemModel>,
        isFullData: Boolean
    ): List<MatchStatisticsItemUIModel> {
        // Full form: every non-null item is shown in input order, and the last row gets the
        // rounded bottom.
        if (isFullData) return mapItems(statisticItems)
        // Highlighted items keep their input order, not the order of highlightedTypes.
        val highlightedItems = statisticItems.filter { highlightedTypes.contains(it.statisticsType) }.toMutableList()
        // List minus removes every element equal to a highlighted one, leaving the other items in
        // their input order.
        val additionalItems = statisticItems - highlightedItems
        // Fill up to STATISTICS_ITEMS_COUNT rows. If possession, shots and fouls are found, 3 are
        // highlighted and the first 2 other items are added; if the count is zero or less, nothing
        // is added and nothing is removed.
        val itemsToAdd = STATISTICS_ITEMS_COUNT - highlightedItems.size
        if (itemsToAdd > 0) {
            highlightedItems.addAll(additionalItems.take(itemsToAdd))
        }
        // Short-form rows are all flat because the button added in map closes the card.
        return mapStatisticItems(highlightedItems, false)
    }

    private fun mapItems(items: List<MatchStatisticsItemModel>): List<MatchStatisticsItemUIModel> {
        return mapStatisticItems(items, true)
    }

    private companion object {
        /**
         * Target row count of the short form, not a hard cap: highlighted items are never trimmed
         * to it.
         */
        private const val STATISTICS_ITEMS_COUNT = 5
    }
}
