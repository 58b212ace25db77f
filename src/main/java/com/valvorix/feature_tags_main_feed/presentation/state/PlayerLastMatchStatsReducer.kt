/*
 * Adds a player's last-match stats widget to the feed's render list. Nothing is inserted when the
 * raw stats are null or the mapper returns null.
 */
package com.valvorix.feature_tags_main_feed.presentation.state

import com.valvorix.feature_tags_main_feed.presentation.mapper.PlayerLastMatchStatsMapper

internal class PlayerLastMatchStatsReducer(
    private val playerLastMatchStatsWidgetUIMapper: PlayerLastMatchStatsMapper,
) {

    fun withPlayerLastMatchStats(
        state: MainFeedScreenState,
    ): MainFeedScreenState {
        var currentState = state
        state.playerLastMatchStatsInfoRawData?.let {
            val items = currentState.renderItems.toMutableList()
            playerLastMatchStatsWidgetUIMapper.toUiModel(it)?.let { statsUiModel ->
                // Insert at position 9, or append when the list is shorter
                val index = if (9 >= items.size) items.lastIndex + 1 else 9
                // With 5 items the index is 5, which appends the widget. With 12 items the widget
                // becomes the tenth item.
                items.add(index, statsUiModel)
            }
            currentState = currentState.copy(renderItems = items)
        }
        return currentState
    }

    private companion object
}
