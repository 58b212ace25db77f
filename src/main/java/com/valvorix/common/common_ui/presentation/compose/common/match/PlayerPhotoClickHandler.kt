/*
 * Turns a click into a call to onClick with the away player's id.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsUIModel

internal class PlayerPhotoClickHandler(
    private val onClick: (Any) -> Unit,
    private val item: MatchBestPlayersStatsUIModel
) : () -> Unit {
    override fun invoke(): Unit {
        // The item is fixed at construction.
        onClick(item.awayPlayer.id)
    }
}
