/*
 * Turns a player's last-match statistics into one feed block: a stats header, an optional match
 * header, then either the player's stat group or an empty-state row, and finally a show-more
 * button. Only the first entry of stats is read, and only when it is a PlayerGroup. The group's
 * rows and header come from MatchPlayerStatsListUIMapper, and the match header comes from
 * MatchPersonStatsUIMapper.
 */
package com.valvorix.feature_tags_main_feed.presentation.mapper

import com.valvorix.common.common_models.domain.statistics.PersonMatchStatisticsInfoModel
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPersonStatsUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.MatchPlayerStatsListUIMapper
import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_models.domain.player.PlayerGroup
import com.valvorix.common.common_ui.presentation.ui_model.VerticalSpaceUIModel
import com.valvorix.common.common_ui.presentation.ui_model.match.EmptyPlayerStatsUIModel
import com.valvorix.common.common_ui.presentation.ui_model.player_last_match_stats.PlayerLastMatchStatsButtonUIModel
import com.valvorix.common.common_ui.presentation.ui_model.player_last_match_stats.PlayerLastMatchStatsHeaderUIModel
import com.valvorix.common.common_ui.presentation.ui_model.player_last_match_stats.PlayerLastMatchStatsUIModel

class PlayerLastMatchStatsMapper(
    private val personMatchStatsInfoUIMapper: MatchPersonStatsUIMapper,
    private val matchPlayerStatsListUIMapper: MatchPlayerStatsListUIMapper,
) {

    fun toUiModel(
        playerLastMatchStatsInfoRawData: PersonMatchStatisticsInfoModel,
    ): PlayerLastMatchStatsUIModel? {
        val statItems = mutableListOf<ListItem>()
        // If stats is empty or its first entry is not a PlayerGroup, the method returns null and
        // drops the whole block, so no empty-state row is shown.
        val playerStatGroup = playerLastMatchStatsInfoRawData.stats.firstOrNull() as? PlayerGroup ?: return null
        val statGroupItems = matchPlayerStatsListUIMapper.mapStatGroupItems(playerStatGroup)
        // statItems stays empty when the group maps to no rows, and that later selects the
        // empty-state branch. For example, group id 5 with three rows gives an 8dp spacer whose id
        // contains 5, then the group header, then the three rows.
        if (statGroupItems.isNotEmpty()) {
            statItems.add(
                VerticalSpaceUIModel(
                    "player_main_feed_match_stat_group_${playerStatGroup.id}_item_id",
                    sizeDp = 8
                )
            )
            statItems.add(matchPlayerStatsListUIMapper.mapStatGroupHeader(playerStatGroup))
            statItems.addAll(statGroupItems)
        }

        val statsItems = mutableListOf<ListItem>().apply {
            add(
                PlayerLastMatchStatsHeaderUIModel(
                    id = "player_main_feed_match_stat_header_item_id"
                )
            )
            // The match header is added only when the mapper returns non-null.
            personMatchStatsInfoUIMapper.mapPersonStatsHeader(
                model = playerLastMatchStatsInfoRawData.match
            )?.let {
                add(it)
            }

            // When stats are present, a 16dp top spacer goes before the group. Otherwise an 8dp
            // spacer and the empty-stats row take their place.
            if (statItems.isNotEmpty()) {
                add(
                    VerticalSpaceUIModel(
                        id = "player_main_feed_match_stat_group_first_top_space_item_id",
                        sizeDp = 16
                    )
                )
                addAll(statItems)
            } else {
                add(
                    VerticalSpaceUIModel(
                        id = "player_main_feed_match_stat_group_top_space_item_id",
                        sizeDp = 8
                    )
                )
                add(EmptyPlayerStatsUIModel(id = "player_main_feed_match_stat_list_empty_item_id"))
            }

            // The button is always the last item, and its matchId is empty when match is null.
            add(
                PlayerLastMatchStatsButtonUIModel(
                    id = "player_main_feed_match_stat_show_more_item_id",
                    matchId = playerLastMatchStatsInfoRawData.match?.id.orEmpty()
                )
            )
        }

        return PlayerLastMatchStatsUIModel(
            id = "player_main_feed_last_match_stats_info_item_id",
            items = statsItems
        )
    }
}
