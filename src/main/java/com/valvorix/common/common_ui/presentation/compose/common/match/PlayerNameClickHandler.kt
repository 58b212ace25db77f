/*
 * Forwards a click as the away player's id, passed to onClick as Any.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsUIModel

// Click handlers
internal class PlayerNameClickHandler(
    private val onClick: (Any) -> Unit,
    private val item: MatchBestPlayersStatsUIModel
) : () -> Unit {
    override fun invoke(): Unit {
        // The id comes from item.awayPlayer, not from any home player.
        onClick(item.awayPlayer.id)
    }
}
