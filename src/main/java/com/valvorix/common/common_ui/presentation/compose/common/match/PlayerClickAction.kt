/*
 * Builds a no-argument click lambda that forwards the first player's id from a stats item to
 * onPlayerClick.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsItemUIModel

internal fun PlayerClickAction(
    onPlayerClick: (Any) -> Unit,
    statItem: MatchBestPlayersStatsItemUIModel
): () -> Unit {
    return {
        onPlayerClick(statItem.firstPlayer.id)
    }
}
