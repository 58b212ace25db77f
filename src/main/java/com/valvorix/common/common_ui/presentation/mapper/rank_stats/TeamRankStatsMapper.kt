/*
 * Builds the bottom-sheet state that lists a full team ranking for one statistic. map reads the
 * first group's teams and turns each one into a PlayerStatRowUi tagged as a football team. It puts
 * an ALL/PER_GAME sort selector ahead of the rows unless the attribute is clean sheets, and uses
 * an EmptyStatItem when no rows remain. The label from getSelectorTitle is computed once and
 * reused as both the selector title and sortByParameter.
 */
package com.valvorix.common.common_ui.presentation.mapper.rank_stats

import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_models.domain.statistics.TeamStat
import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute
import com.valvorix.common.common_models.domain.statistics.TeamStatsData
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.EmptyStatItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerStatRowUi
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType.ALL
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType.PER_GAME
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsListItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsTeamsBottomSheetDialogState
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.SortBottomSheet
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class TeamRankStatsMapper(
    private val resourceManager: ResourceManager,
    private val rankStatsAttributeMapper: RankStatsLabelMapper,
) {
    fun map(
        data: TeamStatsData,
        attribute: TeamStatAttribute,
        type: RankStatSelectorType,
    ): RankStatsTeamsBottomSheetDialogState {
        // The selector, when present, is added before the rows so it sits at the top.
        val items = mutableListOf<RankStatsListItem>()
        val selectorTitle = getSelectorTitle(type = type)
        // Only the first group is used. Null teams are dropped but are still counted in index.
        val rows = data.groups.firstOrNull()?.teams
            ?.mapIndexedNotNull { index, teamStat ->
                mapTeamStat(
                    teamStat = teamStat,
                    index = index,
                    lastIndex = data.groups.firstOrNull()?.teams?.lastIndex,
                )
            }
        // Only TOTAL_CLEAN_SHEET skips the selector.
        if (!attribute.isHighlightedAttribute()) items += buildSortSelector(selectorTitle)
        // A missing first group, a null team list or a list of only null teams each leads to a
        // single EmptyStatItem.
        if (rows.isNullOrEmpty()) items += EmptyStatItem() else items += rows
        val attributeLabel = rankStatsAttributeMapper.getTeamAttributeLabel(attribute = attribute)
        return RankStatsTeamsBottomSheetDialogState(
            isLoading = false,
            teams = items,
            selectedAttribute = attribute,
            title = attributeLabel,
            sortByParameter = selectorTitle,
        )
    }

    /**
     * The option labels come from the same resource ids as getSelectorTitle, so the chosen
     * option's label matches sortByParameter.
     */
    private fun buildSortSelector(title: String) =
        SortBottomSheet(
            sortingSelectors =
            SelectorUIModel(
                id = "squad_bottom_sheet_sort_selector_item_id",
                title = title,
                items =
                listOf(
                    SelectorItemUIModel(
                        title = resourceManager.getString(StringResourceIds.rankStatsAll),
                        payload = ALL,
                    ),
                    SelectorItemUIModel(
                        title = resourceManager.getString(StringResourceIds.rankStatsPerGame),
                        payload = PER_GAME,
                    ),
                ),
            ),
        )

    private fun getSelectorTitle(type: RankStatSelectorType): String =
        when (type) {
            ALL -> resourceManager.getString(StringResourceIds.rankStatsAll)
            PER_GAME -> resourceManager.getString(StringResourceIds.rankStatsPerGame)
        }

    /**
     * Team rows reuse the player row model: the team logo fills imagePlayer, the team name fills
     * playerName, and tagId is the bare tag id with no team prefix.
     */
    private fun mapTeamStat(
        teamStat: TeamStat?,
        index: Int,
        lastIndex: Int?,
    ): PlayerStatRowUi? = teamStat?.let {
        // isHighlightAttribute is always false for team rows. Only TOTAL_PASS_PCT values gain a
        // percent sign, e.g. 64 becomes "64%".
        PlayerStatRowUi(
            tagId = teamStat.tagId,
            imageTagId = teamStat.tagObjectId,
            tag = teamStat.tagId,
            category = TagCategory.FOOTBALL_TEAM,
            imagePlayer = teamStat.teamLogo,
            isHighlightAttribute = false,
            playerName = teamStat.teamName,
            statValue =
            if (teamStat.attribute == TeamStatAttribute.TOTAL_PASS_PCT) {
                "${teamStat.statValue}%"
            } else {
                teamStat.statValue
            },
            rank = teamStat.rank,
            isTopPlacedItem = index < 3,
            // The first three rows stand alone; the rest form one bordered block
            borderDrawItemType =
            when {
                // With five rows, indices 0–2 are SINGLE, 3 is TOP and 4 is BOTTOM. MIDDLE appears
                // only once there are six or more rows.
                index < 3 -> TableItemOrderType.SINGLE
                // With four rows, index 3 is alone in the block, so it is SINGLE.
                index == 3 && lastIndex != null && index == lastIndex -> TableItemOrderType.SINGLE
                index == 3 -> TableItemOrderType.TOP
                lastIndex != null && index == lastIndex -> TableItemOrderType.BOTTOM
                else -> TableItemOrderType.MIDDLE
            },
        )
    }

    /**
     * Clean sheets are the only team attribute shown without a sort selector.
     */
    private fun TeamStatAttribute.isHighlightedAttribute(): Boolean = this == TeamStatAttribute.TOTAL_CLEAN_SHEET
}
