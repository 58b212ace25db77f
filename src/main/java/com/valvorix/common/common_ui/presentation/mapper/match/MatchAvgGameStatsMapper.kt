/*
 * Turns an optional average-game-stats model into the ordered rows of a match widget: a top
 * spacer, a title, an optional period switcher, a row of team logos, one row per statistic and a
 * bottom spacer. map works out which periods have data and picks the active one, either the
 * caller's or a default. It builds the stat rows for that period and drops the whole widget when
 * that period has none. The switcher and the stat rows share the same period, so the highlighted
 * button matches the numbers shown. Each stat row marks the better side, and for cards, offsides
 * and fouls the lower value is the better one.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.MatchAvgGameStatsItemType
import com.valvorix.common.common_models.domain.match_new.MatchAvgGameStatsModel
import com.valvorix.common.common_strings.PluralIds
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchAvgGameStatsTwoButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchAvgGameStatsMapper(
    private val resourceManager: ResourceManager
) {
    /**
     * A non-null second argument is used as the selected period as it is, without checking that
     * its list has data. If it has none, the result is empty, just as for a null model.
     */
    fun map(data: MatchAvgGameStatsModel?, isMatchNotStarted: MatchAvgGameStatsButtonType?): List<ListItem> {
        val item = data ?: return emptyList()

        val hasLast5 = !item.last5MatchesStats.isNullOrEmpty()
        val hasLast10 = !item.last10MatchesStats.isNullOrEmpty()
        // lastSeasonStats is read as a non-null list, while the five- and ten-match lists may be
        // null or empty.
        val hasSeason = item.lastSeasonStats.isNotEmpty()
        // Two-button mode is also true whenever three-button mode is, so callers test three-button
        // mode first. With five-match and season data but an empty ten-match list, only two
        // buttons show. With season data alone, no buttons show.
        val showThreeButtons = hasLast5 && hasLast10 && hasSeason
        val showTwoButtons = hasLast5 && hasSeason

        // The default is the first button of whichever switcher is shown: TEN_MATCHES for three
        // buttons, FIVE_MATCHES for two, and SEASON when there is no switcher.
        val buttonType = isMatchNotStarted ?: selectButtonType(showThreeButtons, showTwoButtons)

        val statsItems = buildStatsItems(item, buttonType)
        // This check comes before any row is added, so an empty period yields no title, buttons or
        // spacers.
        if (statsItems.isEmpty()) return emptyList()

        val result = mutableListOf<ListItem>()

        result += VerticalSpaceUIModel(
            id = "match_avg_game_stats_block_top_space_item_id",
            sizeDp = 16
        )

        result += MatchWidgetTitleUIModel(
            title = resourceManager.getString(StringIds.averageGameStatsTitle, item.teamSeasonName),
            backgroundMainType = BackgroundMainType.TOP_ROUNDED
        )

        // This adds nothing when only season data exists.
        result += createButtonsItems(buttonType, showThreeButtons, showTwoButtons)

        result += MatchAvgGameStatsTeamsUIModel(
            id = "match_avg_game_stats_widget_teams_item_id",
            homeTeamId = item.homeTeam.id,
            awayTeamId = item.awayTeam.id,
            homeTeamLogo = item.homeTeam.logo,
            awayTeamLogo = item.awayTeam.logo,
            backgroundMainType = BackgroundMainType.FLAT
        )

        result += statsItems

        result += VerticalSpaceUIModel(
            id = "match_avg_game_stats_block_bottom_space_item_id",
            sizeDp = 16
        )

        return result
    }

    private fun selectButtonType(
        showThreeButtons: Boolean,
        showTwoButtons: Boolean
    ): MatchAvgGameStatsButtonType = when {
        showThreeButtons -> MatchAvgGameStatsButtonType.TEN_MATCHES
        showTwoButtons -> MatchAvgGameStatsButtonType.FIVE_MATCHES
        else -> MatchAvgGameStatsButtonType.SEASON
    }

    private fun createButtonsItems(
        selectedButtonType: MatchAvgGameStatsButtonType,
        showThreeButtons: Boolean,
        showTwoButtons: Boolean
    ): List<ListItem> =
        when {
            // The three-button case must come first, because two-button mode also holds whenever
            // three-button mode does.
            showThreeButtons -> listOf(createThreeButtonsItem(selectedButtonType))
            showTwoButtons -> listOf(createTwoButtonsItem(selectedButtonType))
            else -> emptyList()
        }

    private fun createThreeButtonsItem(
        selectedButtonType: MatchAvgGameStatsButtonType?
    ): MatchAvgGameStatsThreeButtonsUIModel =
        MatchAvgGameStatsThreeButtonsUIModel(
            id = "match_avg_game_stats_three_buttons_item_id",
            selectedButtonIndex = when (selectedButtonType) {
                // These indices follow the button order below: ten matches, five matches, season.
                // The else branch covers a null type and selects the first button.
                MatchAvgGameStatsButtonType.TEN_MATCHES -> 0
                MatchAvgGameStatsButtonType.FIVE_MATCHES -> 1
                MatchAvgGameStatsButtonType.SEASON -> 2
                else -> 0
            },
            firstButton = MatchAvgGameStatsButtonUIModel(
                type = MatchAvgGameStatsButtonType.TEN_MATCHES,
                name = resourceManager.getQuantityString(PluralIds.lastMatches, 10, 10)
            ),
            secondButton = MatchAvgGameStatsButtonUIModel(
                type = MatchAvgGameStatsButtonType.FIVE_MATCHES,
                name = resourceManager.getQuantityString(PluralIds.lastMatches, 5, 5)
            ),
            thirdButton = MatchAvgGameStatsButtonUIModel(
                type = MatchAvgGameStatsButtonType.SEASON,
                name = resourceManager.getString(StringIds.season)
            )
        )

    private fun createTwoButtonsItem(
        selectedButtonType: MatchAvgGameStatsButtonType?
    ): MatchAvgGameStatsTwoButtonsUIModel =
        MatchAvgGameStatsTwoButtonsUIModel(
            id = "match_avg_game_stats_two_buttons_item_id",
            selectedButtonType = selectedButtonType ?: MatchAvgGameStatsButtonType.FIVE_MATCHES,
            firstButton = MatchAvgGameStatsButtonUIModel(
                type = MatchAvgGameStatsButtonType.FIVE_MATCHES,
                name = resourceManager.getQuantityString(PluralIds.lastMatches, 5, 5)
            ),
            secondButton = MatchAvgGameStatsButtonUIModel(
                type = MatchAvgGameStatsButtonType.SEASON,
                name = resourceManager.getString(StringIds.season)
            )
        )

    private fun buildStatsItems(
        item: MatchAvgGameStatsModel?,
        buttonType: MatchAvgGameStatsButtonType
    ): List<MatchAvgGameStatsItemUIModel> {
        // The when covers every button type, and a null list for the chosen period gives an empty
        // result.
        val statsModelItems = when (buttonType) {
            MatchAvgGameStatsButtonType.FIVE_MATCHES -> item?.last5MatchesStats
            MatchAvgGameStatsButtonType.TEN_MATCHES -> item?.last10MatchesStats
            MatchAvgGameStatsButtonType.SEASON -> item?.lastSeasonStats
        } ?: return emptyList()

        // Values are formatted with one decimal in the default locale, so 1.25 becomes "1.3", and
        // the decimal separator follows the device settings.
        return statsModelItems.mapIndexed { index, statsItem ->
            val title = getItemTitle(statsItem.statisticsType)
            val isHigherBetter = isHigherBetter(statsItem.statisticsType)
            // The id combines the stat type and the period, so the same statistic gets a different
            // id in each period. Equal values highlight neither side. Example: yellow cards at
            // home 1.8 and away 2.4 highlight home, since lower is better. A missing opponent
            // value is shown as "-" but compared as 0.0, and opponent values show only when both
            // are present.
            MatchAvgGameStatsItemUIModel(
                id = "match_avg_game_stats_widget_item " + statsItem.statisticsType.name + " " + buttonType,
                statName = title,
                awayValueText = String.format("%.1f", statsItem.awayValue),
                homeValueText = String.format("%.1f", statsItem.homeValue),
                overlayHomeValue = if (isHigherBetter) statsItem.homeValue > statsItem.awayValue else statsItem.homeValue < statsItem.awayValue,
                overlayAwayValue = if (isHigherBetter) statsItem.awayValue > statsItem.homeValue else statsItem.awayValue < statsItem.homeValue,
                homeOpponentValueText = statsItem.homeOpponentValue?.let { String.format("%.1f", it) } ?: "-",
                awayOpponentValueText = statsItem.awayOpponentValue?.let { String.format("%.1f", it) } ?: "-",
                homeOpponentValueStatGreater = if (isHigherBetter) (statsItem.homeOpponentValue ?: 0.0) > (statsItem.awayOpponentValue ?: 0.0) else (statsItem.homeOpponentValue ?: 0.0) < (statsItem.awayOpponentValue ?: 0.0),
                awayOpponentValueStatGreater = if (isHigherBetter) (statsItem.awayOpponentValue ?: 0.0) > (statsItem.homeOpponentValue ?: 0.0) else (statsItem.awayOpponentValue ?: 0.0) < (statsItem.homeOpponentValue ?: 0.0),
                backgroundMainType = when (index) {
                    // The last row gets bottom-rounded corners and no separator, which closes the
                    // card begun by the top-rounded title. A single row is both first and last and
                    // so is bottom-rounded.
                    statsModelItems.lastIndex -> BackgroundMainType.BOTTOM_ROUNDED
                    else -> BackgroundMainType.FLAT
                },
                showBottomSeparator = index != statsModelItems.lastIndex,
                showOpponentValues = statsItem.homeOpponentValue != null && statsItem.awayOpponentValue != null
            )
        }
    }

    // For cards, offsides and fouls a lower value is the better one.
    private fun isHigherBetter(statsItemType: MatchAvgGameStatsItemType): Boolean =
        when (statsItemType) {
            MatchAvgGameStatsItemType.TOTAL_YELLOW_CARD -> false
            MatchAvgGameStatsItemType.TOTAL_RED_CARD -> false
            MatchAvgGameStatsItemType.TOTAL_OFFSIDE -> false
            MatchAvgGameStatsItemType.TOTAL_SCORING_ATT -> true
            MatchAvgGameStatsItemType.ON_TARGET_SCORING_ATT -> true
            MatchAvgGameStatsItemType.POSSESSION_PERCENTAGE -> true
            MatchAvgGameStatsItemType.FK_FOUL_LOST -> false
            MatchAvgGameStatsItemType.CORNER_TAKEN -> true
        }

    /**
     * This when and the one in isHigherBetter each list every stat type with no else branch, so a
     * new type must be added to both.
     */
    private fun getItemTitle(statsItemType: MatchAvgGameStatsItemType): String =
        resourceManager.getString(
            when (statsItemType) {
                MatchAvgGameStatsItemType.TOTAL_YELLOW_CARD -> StringIds.yellowCards
                MatchAvgGameStatsItemType.TOTAL_RED_CARD -> StringIds.redCards
                MatchAvgGameStatsItemType.TOTAL_OFFSIDE -> StringIds.offsides
                MatchAvgGameStatsItemType.TOTAL_SCORING_ATT -> StringIds.shots
                MatchAvgGameStatsItemType.ON_TARGET_SCORING_ATT -> StringIds.shotsOnTarget
                MatchAvgGameStatsItemType.POSSESSION_PERCENTAGE -> StringIds.ballPossession
                MatchAvgGameStatsItemType.CORNER_TAKEN -> StringIds.corners
                MatchAvgGameStatsItemType.FK_FOUL_LOST -> StringIds.fouls
            }
        )
}
