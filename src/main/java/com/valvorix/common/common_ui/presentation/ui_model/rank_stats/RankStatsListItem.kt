package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_models.domain.line_up.TableItemOrderType
import com.valvorix.common.common_models.domain.tags.TagCategory
import com.valvorix.common.common_ui.presentation.ui_model.squad.SelectorUIModel

/** A row of a rank stats sheet's list; itemId keys it in the list. */
sealed class RankStatsListItem(val itemId: String)

/** The ALL / PER_GAME selector on top of the list; each selector item's payload is its [RankStatSelectorType]. */
data class SortBottomSheet(val sortingSelectors: SelectorUIModel) : RankStatsListItem(sortingSelectors.id)

/** The placeholder row of a ranking without entries. */
class EmptyStatItem : RankStatsListItem("rank_stats_empty_item_id")

/**
 * One ranked player (or team) row. [tag] and [category] open the person or team; the first three
 * places ([isTopPlacedItem]) are drawn as cards. A row without [imageTeam] shows no team logo.
 */
data class PlayerStatRowUi(
    val tagId: String,
    val imageTagId: String,
    val tag: String,
    val category: TagCategory,
    val imagePlayer: String,
    val imageTeam: String? = null,
    val isHighlightAttribute: Boolean,
    val playerName: String,
    val statValue: String,
    val rank: Int?,
    val isTopPlacedItem: Boolean,
    val borderDrawItemType: TableItemOrderType,
) : RankStatsListItem(tagId)
