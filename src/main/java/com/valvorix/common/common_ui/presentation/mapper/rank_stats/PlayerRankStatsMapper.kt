/*
 * Builds the full ranking list for one player statistic. The first ranking group's players become
 * table rows, with an ALL/PER_GAME sort selector ahead of them for most attributes, and an
 * empty-state item takes their place when no rows remain. map drives the flow: it calls
 * getSelectorTitle once, so one label serves as both the selector title and the block's
 * sortByParameter, then calls mapPlayerStat for each player, whose row border depends on its
 * position in the list.
 */
package com.valvorix.common.common_ui.presentation.mapper.rank_stats

import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute
import com.valvorix.common.common_models.domain.statistics.PlayerStatModel
import com.valvorix.common.common_models.domain.statistics.PlayerStatsData
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_strings.StringResourceIds
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.EmptyStatItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerRankStatsBlock
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.PlayerStatRowUi
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType.ALL
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatSelectorType.PER_GAME
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.RankStatsListItem
import com.valvorix.common.common_ui.presentation.ui_model.rank_stats.SortBottomSheet
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorItemUIModel
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class PlayerRankStatsMapper(
    private val resourceManager: ResourceManager,
    private val rankStatsAttributeMapper: RankStatsLabelMapper,
) {
    fun map(
        data: PlayerStatsData,
        attribute: PlayerStatAttribute,
        type: RankStatSelectorType,
        isHighlightAttribute: Boolean,
    ): PlayerRankStatsBlock {
        // The order of additions is the display order: selector first, then rows or the empty
        // item.
        val items = mutableListOf<RankStatsListItem>()
        val selectorTitle = getSelectorTitle(type = type)
        // Only the first ranking group is read. Null players are dropped, but index still counts
        // them, because mapIndexedNotNull passes each element's position in the original list.
        val rows = data.rankings.firstOrNull()?.players
            ?.mapIndexedNotNull { index, stat ->
                mapPlayerStat(
                    stat = stat,
                    index = index,
                    lastIndex = data.rankings.firstOrNull()?.players?.lastIndex,
                    isHighlightAttribute = isHighlightAttribute,
                )
            }
        // The five attributes in isHighlightedAttribute get no sort selector, so their list starts
        // directly with rows. Any other attribute, such as TOTAL_GOALS, gets the selector on top.
        if (! attribute.isHighlightedAttribute()) items += buildSortSelector(selectorTitle)
        // A missing group or player list and an empty result both produce a single EmptyStatItem,
        // so something always follows the selector.
        if (rows.isNullOrEmpty()) items += EmptyStatItem() else items += rows
        val attributeLabel = rankStatsAttributeMapper.getPlayerAttributeLabel(attribute = attribute)
        return PlayerRankStatsBlock(
            isLoading = false,
            list = items,
            selectedFootballStatAttribute = attribute,
            title = attributeLabel,
            sortByParameter = selectorTitle,
        )
    }

    /**
     * A null stat maps to null, so the caller's mapIndexedNotNull drops it.
     */
    private fun mapPlayerStat(
        stat: PlayerStatModel?,
        index: Int,
        lastIndex: Int?,
        isHighlightAttribute: Boolean,
    ): PlayerStatRowUi? = stat?.let {
        PlayerStatRowUi(
            tagId = "${stat.teamId}_${stat.tagId}",
            imageTagId = stat.tagObjectId,
            tag = stat.tagId,
            category = TagCategory.FOOTBALL_PERSON,
            imagePlayer = stat.playerLogo,
            imageTeam = stat.teamLogo,
            isHighlightAttribute = isHighlightAttribute,
            playerName = stat.playerName,
            statValue = if (stat.statAttribute == PlayerStatAttribute.ACCURATE_PASSES_PCT) {
                "${stat.statValue}%"
            } else {
                stat.statValue
            },
            rank = stat.rank,
            isTopPlacedItem = index < 3,
            // The first three rows stand alone; the rest form one bordered block
            borderDrawItemType =
            when {
                // Rows 0–2 are SINGLE at any list length. With six rows, index 3 is TOP, 4 is
                // MIDDLE and 5 is BOTTOM.
                index < 3 -> TableItemOrderType.SINGLE
                // With exactly four rows, index 3 both opens and closes the block, so it is SINGLE
                // rather than TOP.
                index == 3 && lastIndex != null && index == lastIndex -> TableItemOrderType.SINGLE
                index == 3 -> TableItemOrderType.TOP
                lastIndex != null && index == lastIndex -> TableItemOrderType.BOTTOM
                else -> TableItemOrderType.MIDDLE
            },
        )
    }

    /**
     * The two options carry ALL and PER_GAME as payloads, and the sheet title shows the label of
     * the current choice.
     */
    private fun buildSortSelector(title: String) = SortBottomSheet(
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

    /**
     * The when covers every enum value, so a new selector type must get a label here before this
     * compiles.
     */
    private fun getSelectorTitle(type: RankStatSelectorType): String =
        when (type) {
            ALL -> resourceManager.getString(StringResourceIds.rankStatsAll)
            PER_GAME -> resourceManager.getString(StringResourceIds.rankStatsPerGame)
        }

    /**
     * Any attribute listed here suppresses the sort selector in map.
     */
    private fun PlayerStatAttribute.isHighlightedAttribute(): Boolean =
        this == PlayerStatAttribute.ACCURATE_PASSES_PCT ||
            this == PlayerStatAttribute.TOTAL_CLEAN_SHEET ||
            this == PlayerStatAttribute.TOTAL_SUB_ON ||
            this == PlayerStatAttribute.TOTAL_MINS_PLAYED ||
            this == PlayerStatAttribute.MINUTES_PLAYED_PER_GOAL
}
