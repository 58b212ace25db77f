/*
 * Turns one player stat group into the rows of a bordered table: mapStatGroupHeader gives the
 * header row with TOP borders and mapStatGroupItems gives one row per stat, all MIDDLE except the
 * last, which is BOTTOM. The caller places the header above the items.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_models.domain.player.PlayerGroup
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTableUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.MatchStatsTitleUIModel
import com.valvorix.common.common_ui.presentation.ui_model.table.BorderDrawItemType

class MatchPlayerStatsListUIMapper {

    fun mapStatGroupItems(
        statGroup: PlayerGroup,
    ): List<MatchStatsTitleUIModel> = statGroup.stats.mapIndexed { index, stats ->
        MatchStatsTitleUIModel(
            id = "match_player_stat_${stats.name}_${statGroup.id}_item_id",
            paramName = stats.name,
            paramValue = stats.value,
            itemType = when (index) {
                // For example, three stats give MIDDLE, MIDDLE, BOTTOM. A single stat is its own
                // last index and gets BOTTOM. An empty stats list gives no rows.
                statGroup.stats.lastIndex -> BorderDrawItemType.BOTTOM

                else -> BorderDrawItemType.MIDDLE
            }
        )
    }

    fun mapStatGroupHeader(statGroup: PlayerGroup): MatchStatsTableUIModel = MatchStatsTableUIModel(
        id = "match_player_stat_group_item_id ${statGroup.id}",
        titleId = statGroup.id,
        itemType = BorderDrawItemType.TOP
    )

}
