/*
 * Turns a match's best-player statistics into the list rows of one widget: a spacer, a title, an
 * optional period switcher, a teams header and one block of stat rows. mapToUiItems decides from
 * which period lists are filled whether three, two or no buttons appear and picks the selected
 * period. It then asks mapStatsBlock for that period's rows, and drops the whole widget if that
 * block is missing or empty. The button builders and the stats block receive the same
 * MatchBestPlayersStatsButtonType, so the highlighted button and the rows shown match. Stat rows
 * are ordered by statTypes and titled through resourceManager.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.match_new.BestPlayerInfo
import com.valvorix.common.common_models.domain.match_new.MatchBestPlayersStatsModel
import com.valvorix.common.common_models.domain.match_new.MatchBestPlayersStatsType
import com.valvorix.common.common_strings.StringIds
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonType
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsItemsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsPlayerUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsTeamsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsThreeButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsTwoButtonsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchWidgetTitleUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchBestPlayersStatsMapper(
    private val resourceManager: ResourceManager
) {

    // Display order of the stat rows
    private val statTypes = listOf(
        MatchBestPlayersStatsType.GOALS,
        MatchBestPlayersStatsType.GOAL_ASSIST,
        MatchBestPlayersStatsType.TOTAL_ATT_ASSIST,
        MatchBestPlayersStatsType.DUEL_WON,
        MatchBestPlayersStatsType.CLEAN_SHEET,
    )

    /**
     * Returns an empty list when data is null or when the chosen period has no stats. A non-null
     * isMatchNotStarted takes priority over the default from resolveButtonType, even if that
     * period's list is empty, and in that case nothing is shown.
     */
    fun mapToUiItems(
        data: MatchBestPlayersStatsModel?,
        isMatchNotStarted: MatchBestPlayersStatsButtonType?,
    ): List<ListItem> {
        val model = data ?: return emptyList()
        // Three buttons need all three periods filled. lastSeasonStats is only checked with
        // isNotEmpty, while the two shorter periods may also be null.
        val showThreeButtons = model.lastSeasonStats.isNotEmpty() &&
                !model.last5MatchesStats.isNullOrEmpty() &&
                !model.last10MatchesStats.isNullOrEmpty()
        // This is also true whenever showThreeButtons is, so later code must test the three-button
        // case first. Example: season and last-5 filled with last-10 null gives two buttons and
        // FIVE_MATCHES by default.
        val showTwoButtons = model.lastSeasonStats.isNotEmpty() &&
                !model.last5MatchesStats.isNullOrEmpty()
        val actualSelectedType = isMatchNotStarted ?: resolveButtonType(showThreeButtons, showTwoButtons)
        val statsBlock = mapStatsBlock(model, actualSelectedType)
        // A null block comes from a null last5MatchesStats or last10MatchesStats list for the
        // chosen period.
        if (statsBlock == null || statsBlock.stats.isEmpty()) return emptyList()
        return buildList {
            add(
                VerticalSpaceUIModel(
                    id = "match_best_players_stats_block_top_space_item_id",
                    sizeDp = 16,
                ),
            )
            add(
                MatchWidgetTitleUIModel(
                    title = resourceManager.getString(StringResourceIds.bestPlayersStatsTitle),
                    backgroundMainType = BackgroundMainType.TOP_ROUNDED,
                ),
            )
            // Adds at most one item, and none when only the season list has data.
            addAll(mapButtons(actualSelectedType, showThreeButtons, showTwoButtons))
            // The header row sits between the buttons and the stats; it reuses the widget title
            // with a trailing space and carries both team ids and names.
            add(
                MatchBestPlayersStatsTeamsUIModel(
                    id = "match_best_players_stats_widget_teams_item_id",
                    title = "${resourceManager.getString(StringResourceIds.bestPlayersStatsTitle)} ",
                    homeTeamId = model.homeTeam.id,
                    homeTeamName = model.homeTeam.name,
                    awayTeamId = model.awayTeam.id,
                    awayTeamName = model.awayTeam.name,
                    backgroundMainType = BackgroundMainType.FLAT,
                ),
            )
            add(statsBlock)
        }
    }

    /**
     * Returns the first button of whichever switcher will be shown: TEN_MATCHES for three buttons,
     * FIVE_MATCHES for two, and SEASON when there is no switcher.
     */
    private fun resolveButtonType(
        hasThreeButtons: Boolean,
        hasTwoButtons: Boolean,
    ): MatchBestPlayersStatsButtonType = when {
        hasThreeButtons -> MatchBestPlayersStatsButtonType.TEN_MATCHES
        hasTwoButtons -> MatchBestPlayersStatsButtonType.FIVE_MATCHES
        else -> MatchBestPlayersStatsButtonType.SEASON
    }

    /**
     * The when has no else branch, so every MatchBestPlayersStatsType value must have a title here
     * for the code to compile.
     */
    private fun getStatTitle(statsType: MatchBestPlayersStatsType): String = resourceManager.getString(
        when (statsType) {
            MatchBestPlayersStatsType.GOALS -> StringResourceIds.bestPlayersStatsGoals
            MatchBestPlayersStatsType.GOAL_ASSIST -> StringResourceIds.bestPlayersStatsGoalAssists
            MatchBestPlayersStatsType.TOTAL_ATT_ASSIST -> StringResourceIds.bestPlayersStatsTotalAttAssists
            MatchBestPlayersStatsType.DUEL_WON -> StringResourceIds.bestPlayersStatsDuelsWon
            MatchBestPlayersStatsType.CLEAN_SHEET -> StringResourceIds.bestPlayersStatsCleanSheets
        },
    )

    /**
     * hasThreeButtons is tested first because hasTwoButtons is also true in that case.
     */
    private fun mapButtons(
        selectedType: MatchBestPlayersStatsButtonType?,
        hasThreeButtons: Boolean,
        hasTwoButtons: Boolean,
    ): List<ListItem> = when {
        hasThreeButtons -> listOf(mapThreeButtons(selectedType))
        hasTwoButtons -> listOf(mapTwoButtons(selectedType))
        else -> emptyList()
    }

    /**
     * Picks the period's list and orders it by position in statTypes; sortedBy is stable, so
     * entries of equal type keep their input order. Each entry then becomes a row, and the result
     * is null if model or the chosen list is null. Ids include statsType, so GOALS under
     * FIVE_MATCHES and GOALS under SEASON get distinct ids.
     */
    private fun mapStatsBlock(
        model: MatchBestPlayersStatsModel?,
        statsType: MatchBestPlayersStatsButtonType,
    ): MatchBestPlayersStatsItemsUIModel? = model
        ?.let {
            when (statsType) {
                MatchBestPlayersStatsButtonType.FIVE_MATCHES -> it.last5MatchesStats
                MatchBestPlayersStatsButtonType.SEASON -> it.lastSeasonStats
                MatchBestPlayersStatsButtonType.TEN_MATCHES -> it.last10MatchesStats
            }
        }
        ?.sortedBy { statTypes.indexOf(it.type) }
        ?.let {
            // Team logo and id fall back to empty strings when absent, and player values are shown
            // as their plain toString text.
            MatchBestPlayersStatsItemsUIModel(
                id = "match_best_players_stats_items_item_id $statsType",
                stats = it.map { item ->
                    MatchBestPlayersStatsItemUIModel(
                        id = "match_best_players_stats_widget_item ${item.type} $statsType",
                        statName = getStatTitle(item.type),
                        homeValueText = item.homePlayerValue.toString(),
                        awayValueText = item.awayPlayerValue.toString(),
                        homePlayer = item.homePlayer.mapPlayer(),
                        awayPlayer = item.awayPlayer.mapPlayer(),
                        homeTeamLogo = model?.homeTeam?.logo.orEmpty(),
                        homeTeamId = model?.homeTeam?.id.orEmpty(),
                        awayTeamLogo = model?.awayTeam?.logo.orEmpty(),
                        awayTeamId = model?.awayTeam?.id.orEmpty(),
                        backgroundMainType = BackgroundMainType.FLAT,
                    )
                },
            )
        }

    /**
     * selectedButtonIndex follows the button order below: 0 for TEN_MATCHES, 1 for FIVE_MATCHES, 2
     * for SEASON. A null selection is treated as the first button.
     */
    private fun mapThreeButtons(
        selectedType: MatchBestPlayersStatsButtonType?,
    ): MatchBestPlayersStatsThreeButtonsUIModel = MatchBestPlayersStatsThreeButtonsUIModel(
        id = "match_best_players_stats_three_buttons_item_id",
        selectedButtonIndex = when (selectedType) {
            MatchBestPlayersStatsButtonType.FIVE_MATCHES -> 1
            MatchBestPlayersStatsButtonType.SEASON -> 2
            MatchBestPlayersStatsButtonType.TEN_MATCHES, null -> 0
        },
        firstButton = MatchBestPlayersStatsButtonUIModel(
            type = MatchBestPlayersStatsButtonType.TEN_MATCHES,
            name = resourceManager.getQuantityString(StringIds.matchesPlural, 10, 10),
        ),
        secondButton = MatchBestPlayersStatsButtonUIModel(
            type = MatchBestPlayersStatsButtonType.FIVE_MATCHES,
            name = resourceManager.getQuantityString(StringIds.matchesPlural, 5, 5),
        ),
        thirdButton = MatchBestPlayersStatsButtonUIModel(
            type = MatchBestPlayersStatsButtonType.SEASON,
            name = resourceManager.getString(StringResourceIds.season),
        ),
    )

    /**
     * Unlike the three-button variant, the selection is passed as a type, and null falls back to
     * FIVE_MATCHES, the first button.
     */
    private fun mapTwoButtons(
        selectedType: MatchBestPlayersStatsButtonType?,
    ): MatchBestPlayersStatsTwoButtonsUIModel = MatchBestPlayersStatsTwoButtonsUIModel(
        id = "match_best_players_stats_two_buttons_item_id",
        selectedButtonType = selectedType ?: MatchBestPlayersStatsButtonType.FIVE_MATCHES,
        firstButton = MatchBestPlayersStatsButtonUIModel(
            type = MatchBestPlayersStatsButtonType.FIVE_MATCHES,
            name = resourceManager.getQuantityString(StringIds.matchesPlural, 5, 5),
        ),
        secondButton = MatchBestPlayersStatsButtonUIModel(
            type = MatchBestPlayersStatsButtonType.SEASON,
            name = resourceManager.getString(StringResourceIds.season),
        ),
    )

    /**
     * Only the player's last name is shown as the name.
     */
    private fun BestPlayerInfo.mapPlayer(): MatchBestPlayersStatsPlayerUIModel = MatchBestPlayersStatsPlayerUIModel(
        id = id,
        name = lastName,
        avatar = imageUrl,
    )
}
