/*
 * Maps a player's raw key statistic to a UI model and prepends it to the feed, unless the player
 * is a goalkeeper without figures or the mapped model is empty.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.common.common_models.domain.match.PlayersPosition
import com.valvorix.common.common_models.domain.player.PlayerKeyStatisticModel
import com.valvorix.feature_tags_main_feed.presentation.mapper.PlayerStatsMapper

internal class KeyStatisticReducer(
    private val keyStatisticUIMapper: PlayerStatsMapper,
) {

    fun addKeyStatistic(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        val statisticList = state.keyStatisticRawData ?: return state
        // For a goalkeeper, any zero or null count skips the block: 3 goals conceded with 0 clean
        // sheets returns the state unchanged.
        if (statisticList.isGoalkeeperWithoutStats()) return state
        val statisticUIModel = keyStatisticUIMapper.toUiModel(statisticList)
        // Needs a non-empty total, first or last part.
        if (listOf(statisticUIModel.total, statisticUIModel.first, statisticUIModel.last).any { it.isNotEmpty() }) {
            return state.copy(
                renderItems = listOf(statisticUIModel) + state.renderItems
            )
        }
        return state
    }

    private fun PlayerKeyStatisticModel.isGoalkeeperWithoutStats(): Boolean =
        this.playersPosition == PlayersPosition.GOALKEEPER &&
            (this.goalsConceded == 0 || this.cleanSheet == 0 || this.goalsConceded == null || this.cleanSheet == null)

}
