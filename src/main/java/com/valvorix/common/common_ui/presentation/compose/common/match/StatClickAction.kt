/*
 * Builds a no-argument click lambda that passes the stats item's first player id to the given
 * onStatClick.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsItemUIModel

internal fun StatClickAction(
    onStatClick: (Any) -> Unit,
    statItem: MatchBestPlayersStatsItemUIModel
): () -> Unit {
    return {
        onStatClick(statItem.firstPlayer.id)
    }
}
