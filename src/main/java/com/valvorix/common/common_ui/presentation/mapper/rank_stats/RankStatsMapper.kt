/*
 * Builds ranking blocks that show the top three players per statistic, for a team or for a
 * tournament. Both entry points hand their attribute groups to buildRows. It orders the groups by
 * the private attributes list, turns each group's player stats into cells via toStatCell and
 * labels each row with getAttributeLabel. A null from buildRows makes the entry point return null;
 * the two entry points differ only in logo flags, id and title.
 */
package com.valvorix.common.common_ui.presentation.mapper.rank_stats

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.PlayersRankingStatsModel
import com.valvorix.common.common_models.domain.statistics.StatisticsList
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsBlockUiModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsCellUiModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopThreePlayersStatsUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class RankStatsMapper(private val resourceManager: ResourceManager) {

    fun toTeamRankStats(data: StatisticsList): RankStatsBlockUiModel? {
        // Team blocks pass showPlayerLogo = true and showTeamLogo = false, so every cell shows the
        // player logo and has an empty subtitle.
        val rows = buildRows(data.attributes, true, false) ?: return null
        // The team name is wrapped in double quotes before it is put into the localized pattern;
        // team Lions becomes the argument "Lions".
        val filledTitle = String.format(
            resourceManager.getString(StringResourceIds.playerRankingInTeamTitle),
            "\"${data.teamName}\""
        )
        return RankStatsBlockUiModel(
            id = "player_ranking_stats_in_team${data.teamId}_${data.teamName}_${data.tournamentName}_item_id",
            title = filledTitle,
            players = rows
        )
    }

    fun buildTournamentBlock(data: PlayerStatsData, title: String? = null): RankStatsBlockUiModel? {
        // Tournament blocks keep showTeamLogo true and showPlayerLogo false. When no title is
        // given, it defaults to the localized heading, a space and shortName.
        val rows = buildRows(data.stats, false) ?: return null
        return RankStatsBlockUiModel(
            id = "player_ranking_stats_in_tournament_${data.shortName}_item_id",
            title = title ?: ("${resourceManager.getString(StringResourceIds.playerRankingInTournamentTitle)} ${data.shortName}"),
            players = rows
        )
    }

    /**
     * Returns null in two cases: the input is empty, so the built list is empty, or any group
     * lacks a first cell. The return null inside the inline buildList and forEach exits buildRows
     * itself.
     */
    fun buildRows(
        data: List<PlayersRankingStatsModel>,
        showPlayerLogo: Boolean,
        showTeamLogo: Boolean = true
    ): List<TopThreePlayersStatsUIModel>? = buildList {
        // sortedBy uses indexOf, so a group whose attribute is not in the list gets -1 and sorts
        // before TOTAL_GOALS (0). Ties keep their input order. Cells past the third are built but
        // not used.
        data.sortByAttributeOrder(attributes).forEach { player ->
            val cells = player.players
                .mapIndexed { index, playerStat ->
                    playerStat.toStatCell(
                        showPlayerLogo = showPlayerLogo,
                        isFirst = index == 0,
                        showTeamLogo = showTeamLogo
                    )
                }
            // A group without a first cell discards the whole block
            val first = cells.getOrNull(0) ?: return null
            // A group with no label from getAttributeLabel still adds a row, with an empty
            // statAttribute from orEmpty.
            add(
                TopThreePlayersStatsUIModel(
                    statAttribute = player.statAttribute.getAttributeLabel().orEmpty(),
                    player1 = first,
                    player2 = cells.getOrNull(1),
                    player3 = cells.getOrNull(2)
                )
            )
        }
    }.takeIf { it.isNotEmpty() }

    private fun PlayerStatModel?.toStatCell(
        showPlayerLogo: Boolean,
        isFirst: Boolean,
        showTeamLogo: Boolean
    ): RankStatsCellUiModel? {
        // A null stat gives a null cell; in the second or third slot this leaves that slot empty.
        this ?: return null
        return RankStatsCellUiModel(
            id = tagId,
            eventId = tagObjectId,
            logoUrl = if (isFirst || showPlayerLogo) {
                playerLogo
            } else {
                teamLogo
            },
            title = this.playerName,
            subtitle = if (showTeamLogo) {
                teamLogo
            } else {
                ""
            },
            statValue = statValue
        )
    }

    /**
     * Differs from RankStatsLabelMapper: assists and duels won use the top-prefixed resources, and
     * only these five attributes get a label.
     */
    private fun PlayerStatAttribute?.getAttributeLabel(): String? = when (this) {
        PlayerStatAttribute.TOTAL_GOALS -> resourceManager.getString(StringResourceIds.goals)
        PlayerStatAttribute.TOTAL_ASSISTS -> resourceManager.getString(StringResourceIds.topAssists)
        PlayerStatAttribute.TOTAL_CLEAN_SHEET -> resourceManager.getString(StringResourceIds.cleanSheets)
        PlayerStatAttribute.TOTAL_ATT_ASSIST -> resourceManager.getString(StringResourceIds.attAssists)
        PlayerStatAttribute.TOTAL_DUELS_WON -> resourceManager.getString(StringResourceIds.topDuelsWon)
        else -> null
    }

    /**
     * Display order of the groups; an attribute's index here is its sort key, so TOTAL_ATT_ASSIST
     * (4) comes after TOTAL_DUELS_WON (3).
     */
    private val attributes = listOf(
        PlayerStatAttribute.TOTAL_GOALS,
        PlayerStatAttribute.TOTAL_ASSISTS,
        PlayerStatAttribute.TOTAL_CLEAN_SHEET,
        PlayerStatAttribute.TOTAL_DUELS_WON,
        PlayerStatAttribute.TOTAL_ATT_ASSIST,
    )

    /**
     * The parameter shadows the attributes property; buildRows passes that property in.
     */
    private fun List<PlayersRankingStatsModel>.sortByAttributeOrder(attributes: List<PlayerStatAttribute>): List<PlayersRankingStatsModel> {
        return sortedBy { attributes.indexOf(it.statAttribute) }
    }
}
