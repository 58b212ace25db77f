/*
 * Turns ranking groups into compact preview cards, one card per statistic group, for both players
 * and teams. Each entry point walks the groups in order and maps each group's entries into rows. A
 * row's border type depends on its position and on whether a full-stats button follows, and the
 * last card gets a rounded bottom. A player card needs at least two rows and a team card needs
 * one; groups that fall short are dropped, and an empty result becomes null. mapPlayerStatsBlock
 * wraps the player cards in a titled RankStatsItem with the full-stats button turned off.
 */
package com.valvorix.common.common_ui.presentation.mapper.rank_stats

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.statistics.PlayersRankingStatsModel
import com.valvorix.common.common_models.domain.statistics.TeamStat
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatGroup
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TeamRankStatItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopPlayersRankStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.TopTeamsRankStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class RankStatsGroupMapper(
    private val resourceManager: ResourceManager,
    private val rankStatsAttributeMapper: RankStatsLabelMapper,
) {
    private companion object {
        /**
         * A player group with fewer non-null rows than this yields no card.
         */
        const val MIN_ELEMENTS_COUNT = 2
    }

    /**
     * onlyRank keeps player pictures on every row, and isTeam hides team logos. Both default to
     * off.
     */
    fun mapPlayerGroups(
        data: List<PlayersRankingStatsModel>,
        showFullStatsButton: Boolean = true,
        isTeam: Boolean = false,
        onlyRank: Boolean = false,
    ): List<TopPlayersRankStatsUIModel>? {
        val result = buildList {
            // index and lastIndex are positions in data, counted before any group is dropped.
            data.forEachIndexed { index, statGroup ->
                mapPlayerStatGroup(
                    onlyRank = onlyRank,
                    statGroup = statGroup,
                    index = index,
                    lastIndex = data.lastIndex,
                    showFullStatsButton = showFullStatsButton,
                    isTeam = isTeam,
                )?.let { add(it) }
            }
        }
        // Returns null rather than an empty list when data is empty or no group passes, so callers
        // can tell that there is nothing to show.
        return result
            .takeIf { it.isNotEmpty() }
    }

    private fun mapPlayerStatGroup(
        onlyRank: Boolean,
        statGroup: PlayersRankingStatsModel,
        index: Int,
        lastIndex: Int,
        showFullStatsButton: Boolean,
        isTeam: Boolean,
    ): TopPlayersRankStatsUIModel? {
        // Null entries are dropped but still count toward index and lastIndex.
        val items =
            statGroup.players.mapIndexedNotNull { index, stat ->
                mapPlayerStatItem(
                    stat = stat,
                    index = index,
                    lastIndex = statGroup.players.lastIndex,
                    isPlayerRankRoute = showFullStatsButton,
                    onlyRank = onlyRank,
                )
            }
        // For example, a group left with one player after nulls are removed produces no card.
        if (items.size < MIN_ELEMENTS_COUNT) return null
        // A missing label becomes an empty title rather than null.
        val title = rankStatsAttributeMapper.getPlayerAttributeLabel(statGroup.statAttribute).orEmpty()
        // Only the card at the last input position is BOTTOM_ROUNDED. With three groups, cards 0
        // and 1 are FLAT and card 2 is rounded.
        return TopPlayersRankStatsUIModel(
            statAttributeTitle = title,
            statAttribute = statGroup.statAttribute,
            players = items,
            showFullStatsButton = showFullStatsButton,
            // A team's own top players need no team logo beside them.
            showTeamLogo = !isTeam,
            backgroundMainType =
            if (index == lastIndex) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT,
            canBeCaptured = true,
        )
    }

    /**
     * The team counterpart of mapPlayerGroups, without the onlyRank and isTeam options. Null again
     * stands for an empty result.
     */
    fun mapTeamGroups(
        data: List<TeamStatGroup>,
        showFullStatsButton: Boolean = true,
    ): List<TopTeamsRankStatsUIModel>? {
        // A team group with no rows is skipped, as player groups are.
        val result =
            buildList {
                data
                    .forEachIndexed { index, group ->
                        mapTeamStatGroup(
                            statGroup = group,
                            index = index,
                            lastIndex = data.lastIndex,
                            showFullStatsButton = showFullStatsButton,
                        )?.let { add(it) }
                    }
            }
        return result
            .takeIf { it.isNotEmpty() }
    }

    private fun mapTeamStatGroup(
        statGroup: TeamStatGroup,
        index: Int,
        lastIndex: Int,
        showFullStatsButton: Boolean,
    ): TopTeamsRankStatsUIModel? {
        val items =
            statGroup.teams.mapIndexedNotNull { index, team ->
                mapTeamStatItem(
                    teamStat = team,
                    index = index,
                    lastIndex = statGroup.teams.lastIndex,
                    showFullStatsButton = showFullStatsButton,
                )
            }

        // Unlike a player group, a team group with a single row is enough for a card.
        if (items.isEmpty()) return null

        val title = rankStatsAttributeMapper.getTeamAttributeLabel(statGroup.statAttribute).orEmpty()

        return TopTeamsRankStatsUIModel(
            statAttributeTitle = title,
            statAttribute = statGroup.statAttribute,
            teams = items,
            showFullStatsButton = showFullStatsButton,
            backgroundMainType =
            if (index == lastIndex) BackgroundMainType.BOTTOM_ROUNDED else BackgroundMainType.FLAT,
            canBeCaptured = true,
        )
    }

    /**
     * Returns null when statsData or its rankings are null, or when no player group survives.
     * showFullStatsButton is false, so each card's rows end with a SINGLE or BOTTOM border. isTeam
     * keeps its default, so team logos are shown.
     */
    fun mapPlayerStatsBlock(
        statsData: PlayerStatsData?,
        onlyRank: Boolean,
    ): RankStatsItem? =
        statsData?.rankings?.let { statGroups ->
            mapPlayerGroups(
                data = statGroups,
                showFullStatsButton = false,
                onlyRank = onlyRank,
            )
                ?.let { playerGroupList ->
                    RankStatsItem(
                        title = resourceManager.getString(StringResourceIds.rankStatsTitle),
                        statsList = playerGroupList,
                        amplitudeEventSingleItemTitle = resourceManager.getString(StringResourceIds.rankStatsEventTitle),
                    )
                }
        }

    private fun isHasOrderInRows(attribute: PlayerStatAttribute): Boolean =
        attribute == PlayerStatAttribute.TOTAL_GOALS || attribute == PlayerStatAttribute.TOTAL_ASSISTS

    private fun isHasOrderInRows(attribute: TeamStatAttribute): Boolean =
        attribute == TeamStatAttribute.TOTAL_GOALS || attribute == TeamStatAttribute.TOTAL_PASS

    /**
     * isPlayerRankRoute receives the group's showFullStatsButton value and only affects the border
     * type.
     */
    private fun mapPlayerStatItem(
        stat: PlayerStatModel?,
        index: Int,
        lastIndex: Int,
        isPlayerRankRoute: Boolean,
        onlyRank: Boolean,
    ): PlayerRankStatItemUIModel? = stat?.let {
        PlayerRankStatItemUIModel(
            tagId = stat.tagId,
            tagObjectId = stat.tagObjectId,
            teamLogo = stat.teamLogo,
            // Only the leading row shows the player's own picture unless ranks alone are shown
            playerLogo =
            when {
                // When onlyRank is false, rows after the first put the team logo in the player
                // image slot. For example, rows 0, 1 and 2 show player, team and team.
                !onlyRank && index != 0 -> stat.teamLogo
                else -> stat.playerLogo
            },
            playerName = stat.playerName,
            statValue =
            if (stat.statAttribute == PlayerStatAttribute.ACCURATE_PASSES_PCT) {
                "${stat.statValue}%"
            } else {
                stat.statValue
            },
            itemOrderType =
            when {
                // Without the button, a lone row is SINGLE and three rows are TOP, MIDDLE, BOTTOM.
                // With the button, no row is SINGLE or BOTTOM: three rows are TOP, MIDDLE, MIDDLE
                // and a lone row is TOP.
                index == 0 && lastIndex == 0 && !isPlayerRankRoute -> BorderDrawItemType.SINGLE
                index == lastIndex && !isPlayerRankRoute -> BorderDrawItemType.BOTTOM
                index == 0 -> BorderDrawItemType.TOP
                else -> BorderDrawItemType.MIDDLE
            },
        )
    }

    /**
     * Follows the same border rules as mapPlayerStatItem but has no logo switch. Only
     * TOTAL_PASS_PCT values gain a percent sign.
     */
    private fun mapTeamStatItem(
        teamStat: TeamStat?,
        index: Int,
        lastIndex: Int,
        showFullStatsButton: Boolean,
    ): TeamRankStatItemUIModel? =
        teamStat?.let {
            TeamRankStatItemUIModel(
                tagId = teamStat.tagId,
                tagObjectId = teamStat.tagObjectId,
                teamName = teamStat.teamName,
                teamLogo = teamStat.teamLogo,
                statValue =
                if (teamStat.attribute == TeamStatAttribute.TOTAL_PASS_PCT) {
                    "${teamStat.statValue}%"
                } else {
                    teamStat.statValue
                },
                itemOrderType =
                when {
                    // With showFullStatsButton true, the last row stays MIDDLE: two rows give TOP,
                    // MIDDLE, while without the button they give TOP, BOTTOM.
                    index == 0 && lastIndex == 0 && !showFullStatsButton -> BorderDrawItemType.SINGLE
                    index == lastIndex && !showFullStatsButton -> BorderDrawItemType.BOTTOM
                    index == 0 -> BorderDrawItemType.TOP
                    else -> BorderDrawItemType.MIDDLE
                },
            )
        }
}
