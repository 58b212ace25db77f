/*
 * Builds the summary statistics block of a match screen: spacing, a title with the team season
 * name, a period switch, a team logo row, one comparison row per statistic and closing spacing.
 * The model holds three stat lists: last season, last 5 matches and last 10 matches. Which of
 * these are filled decides whether a three-button switch, a two-button switch or no switch is
 * shown, and which period is preselected when the caller passes none. map drives the flow: it
 * picks the period, asks buildStatsItems for rows and drops the whole block if there are none.
 * Only then does it build the switch for that same period through buildButtons.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchSummaryStatsItemType
import com.valvorix.common.common_models.domain.match_new.MatchSummaryStatsModel
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatisticsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchSummaryStatsTwoButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchSummaryStatsMapper(
    private val resourceManager: ResourceManager
) {

    fun map(
        data: MatchSummaryStatsModel?,
        isMatchNotStarted: MatchSummaryStatsButtonType?
    ): List<ListItem> {
        // A null model yields no rows.
        val model = data ?: return emptyList()
        // Three buttons need all three lists filled. lastSeasonStats is read without a null check,
        // while the other two lists may be null.
        val isAddThreeButtonsItem = model.lastSeasonStats.isNotEmpty()
                && !model.last5MatchesStats.isNullOrEmpty()
                && !model.last10MatchesStats.isNullOrEmpty()
        // Two buttons need season and last-5 stats. When all three lists are filled, the
        // three-button check wins, both in selectButtonType and in buildButtons.
        val isAddTwoButtonsItem = model.lastSeasonStats.isNotEmpty()
                && !model.last5MatchesStats.isNullOrEmpty()
        // A passed button type wins even when its list is null or empty. In that case no stat rows
        // are built and the whole block is dropped.
        val selectedButtonType = isMatchNotStarted ?: selectButtonType(
            isAddThere = isAddThreeButtonsItem,
            isAddTwo = isAddTwoButtonsItem
        )
        // Rows are built before any other item so that an empty period can drop the block. For
        // example, with two buttons and a passed TEN_MATCHES, last10MatchesStats is null or empty,
        // so there are no rows and no block.
        val statsUIModels = buildStatsItems(model, selectedButtonType)
        if (statsUIModels.isEmpty()) return emptyList()
        val uiModels = mutableListOf<ListItem>()
        // Block order: top space of 16, rounded-top title, the switch if any, flat team row, stat
        // rows with the last one rounded at the bottom, then a space of 8.
        uiModels.add(
            VerticalSpaceUIModel(
                id = MATCH_SUMMARY_STATS_BLOCK_TOP_SPACE_ITEM_ID,
                sizeDp = TOP_BLOCK_SPACING
            )
        )
        // The team season name is passed as the format argument of the title string.
        uiModels.add(
            MatchWidgetTitleUIModel(
                title = resourceManager.getString(StringResourceIds.summaryStatsTitle, model.teamSeasonName),
                backgroundMainType = BackgroundMainType.TOP_ROUNDED
            ),
        )
        val selectButtonItem = buildButtons(
            selectedButtonType = selectedButtonType,
            isThreeButtons = isAddThreeButtonsItem,
            isTwoButtons = isAddTwoButtonsItem
        )
        uiModels.addAll(selectButtonItem)
        uiModels.add(
            MatchSummaryStatsTeamsUIModel(
                id = MATCH_SUMMARY_STATISTICS_WIDGET_TEAMS_ITEM_ID,
                homeTeamId = model.homeTeam.id,
                homeTeamLogo = model.homeTeam.logo,
                awayTeamId = model.awayTeam.id,
                awayTeamLogo = model.awayTeam.logo,
                backgroundMainType = BackgroundMainType.FLAT
            )
        )
        uiModels.addAll(statsUIModels)
        uiModels.add(
            VerticalSpaceUIModel(
                id = MATCH_SUMMARY_STATS_BLOCK_BOTTOM_SPACE_ITEM_ID,
                sizeDp = BLOCK_SPACING
            )
        )
        return uiModels
    }

    /**
     * The default period is the longest one available: ten matches when all three lists are
     * filled, five when only season and five are, otherwise the season.
     */
    private fun selectButtonType(
        isAddThere: Boolean,
        isAddTwo: Boolean
    ): MatchSummaryStatsButtonType = when {
        isAddThere -> MatchSummaryStatsButtonType.TEN_MATCHES
        isAddTwo -> MatchSummaryStatsButtonType.FIVE_MATCHES
        else -> MatchSummaryStatsButtonType.SEASON
    }

    private fun buildStatsItems(
        model: MatchSummaryStatsModel,
        selectedButtonType: MatchSummaryStatsButtonType
    ): List<ListItem> {
        // The when covers all three button types. A null list gives no rows, and null entries
        // inside a list are skipped.
        val statisticsModels = when (selectedButtonType) {
            MatchSummaryStatsButtonType.FIVE_MATCHES -> model.last5MatchesStats
            MatchSummaryStatsButtonType.SEASON -> model.lastSeasonStats
            MatchSummaryStatsButtonType.TEN_MATCHES -> model.last10MatchesStats
        }?.filterNotNull() ?: return emptyList()
        val uiModels = mutableListOf<ListItem>()
        statisticsModels.forEachIndexed { index, item ->
            // Both values zero: split the bar in equal halves
            val valuesSum = if(item.homeValue == 0.0 && item.awayValue == 0.0) 1.0 to 1.0 else item.homeValue to item.awayValue
            // Shares work as in the statistics widget: home 3.0 and away 1.0 give 0.75 and 0.25.
            val homePercent = (valuesSum.first / (valuesSum.first + valuesSum.second)).toFloat()
            val awayPercent = 1f - homePercent
            // The id includes the period, so rows for different periods count as different items
            // even for the same stat type. The shown values are cut by toInt, so 2.7 shows as "2",
            // while the shares use the exact doubles.
            val uiModel = MatchStatisticsItemUIModel(
                id = "match_statistics_widget_item ${item.statisticsType.name} $selectedButtonType",
                statName = item.statisticsType.getItemLabel(),
                homeValueText = item.homeValue.toInt().toString(),
                awayValueText = item.awayValue.toInt().toString(),
                homePercentage = homePercent,
                awayPercentage = awayPercent,
                backgroundMainType = if (index == statisticsModels.lastIndex) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT
            )
            uiModels.add(uiModel)
        }
        return uiModels
    }

    /**
     * The button strip depends only on which lists are filled, not on the selected type. Without
     * season plus last-5 data, no switch is shown even if a type was passed.
     */
    private fun buildButtons(
        selectedButtonType: MatchSummaryStatsButtonType,
        isThreeButtons: Boolean,
        isTwoButtons: Boolean
    ): List<ListItem> = when {
        isThreeButtons -> listOf(buildThreeButtonsItem(selectedButtonType))
        isTwoButtons -> listOf(buildTwoButtonsItem(selectedButtonType))
        else -> emptyList()
    }

    private fun buildThreeButtonsItem(
        selectedButtonType: MatchSummaryStatsButtonType?
    ): MatchSummaryStatsThreeButtonsUIModel {
        // The index follows the button order below: 0 for ten matches, 1 for five and 2 for
        // season. A null type also maps to 0.
        val selectedIndex = when(selectedButtonType) {
            MatchSummaryStatsButtonType.FIVE_MATCHES -> 1
            MatchSummaryStatsButtonType.SEASON -> 2
            else -> 0
        }
        // The two match-count labels pass the count both as the plural quantity and as the format
        // argument.
        return MatchSummaryStatsThreeButtonsUIModel(
            id = MATCH_SUMMARY_STATS_THREE_BUTTONS_ITEM_ID,
            selectedButtonIndex = selectedIndex,
            firstButton = MatchSummaryStatsButtonUIModel(
                type = MatchSummaryStatsButtonType.TEN_MATCHES,
                name = resourceManager.getQuantityString(StringIds.lastMatchesCount, 10, 10)
            ),
            secondButton = MatchSummaryStatsButtonUIModel(
                type = MatchSummaryStatsButtonType.FIVE_MATCHES,
                name = resourceManager.getQuantityString(StringIds.lastMatchesCount, 5, 5)
            ),
            thirdButton = MatchSummaryStatsButtonUIModel(
                type = MatchSummaryStatsButtonType.SEASON,
                name = resourceManager.getString(StringResourceIds.summaryStatsSeason)
            )
        )
    }

    /**
     * Unlike the three-button item, this one stores the type itself and falls back to five matches
     * on null. It reuses the three-button id constant, and buildButtons never emits both items in
     * one list.
     */
    private fun buildTwoButtonsItem(
        selectedButtonType: MatchSummaryStatsButtonType?
    ): MatchSummaryStatsTwoButtonsUIModel =
        MatchSummaryStatsTwoButtonsUIModel(
            id = MATCH_SUMMARY_STATS_THREE_BUTTONS_ITEM_ID,
            selectedButtonType = selectedButtonType ?: MatchSummaryStatsButtonType.FIVE_MATCHES,
            firstButton = MatchSummaryStatsButtonUIModel(
                type = MatchSummaryStatsButtonType.FIVE_MATCHES,
                name = resourceManager.getQuantityString(StringIds.lastMatchesCount, 5, 5)
            ),
            secondButton = MatchSummaryStatsButtonUIModel(
                type = MatchSummaryStatsButtonType.SEASON,
                name = resourceManager.getString(StringResourceIds.summaryStatsSeason)
            )
        )

    /**
     * The when is exhaustive, so a new summary stat type needs a branch and a label string before
     * this compiles.
     */
    private fun MatchSummaryStatsItemType.getItemLabel(): String {
        return when (this) {
            MatchSummaryStatsItemType.WINS -> resourceManager.getString(StringResourceIds.summaryStatsWins)
            MatchSummaryStatsItemType.DRAWS -> resourceManager.getString(StringResourceIds.summaryStatsDraws)
            MatchSummaryStatsItemType.LOSSES -> resourceManager.getString(StringResourceIds.summaryStatsLosses)
            MatchSummaryStatsItemType.GOALS -> resourceManager.getString(StringResourceIds.summaryStatsGoals)
            MatchSummaryStatsItemType.GOALS_CONCEDED -> resourceManager.getString(StringResourceIds.summaryStatsGoalsConceded)
            MatchSummaryStatsItemType.CLEAN_SHEET -> resourceManager.getString(StringResourceIds.summaryStatsCleanSheet)
            MatchSummaryStatsItemType.BOTH_SCORED -> resourceManager.getString(StringResourceIds.summaryStatsBothScored)
            MatchSummaryStatsItemType.TOTAL_MORE_TWO_AND_HALF -> resourceManager.getString(StringResourceIds.summaryStatsTotalMoreTwoAndHalf)
            MatchSummaryStatsItemType.TOTAL_LESS_TWO_AND_HALF -> resourceManager.getString(StringResourceIds.summaryStatsTotalLessTwoAndHalf)
            MatchSummaryStatsItemType.MATCHES -> resourceManager.getString(StringResourceIds.summaryStatsMatches)
        }
    }

    private companion object {
        /**
         * Sizes in dp for the top and bottom VerticalSpaceUIModel rows.
         */
        private const val TOP_BLOCK_SPACING = 16
        private const val BLOCK_SPACING = 8
        private const val MATCH_SUMMARY_STATS_BLOCK_TOP_SPACE_ITEM_ID = "match_summary_stats_block_top_space_item_id"
        private const val MATCH_SUMMARY_STATS_BLOCK_BOTTOM_SPACE_ITEM_ID = "match_summary_stats_block_bottom_space_item_id"
        private const val MATCH_SUMMARY_STATISTICS_WIDGET_TEAMS_ITEM_ID = "match_summary_statistics_widget_teams_item_id"
        private const val MATCH_SUMMARY_STATS_THREE_BUTTONS_ITEM_ID = "match_summary_stats_three_buttons_item_id"
    }
}
