/*
 * Reports a click by passing the away player's id to onClick as Any.
 */
package com.valvorix.common.common_ui.presentation.compose.common.match

import com.valvorix.common.common_ui.presentation.ui_model.match.MatchBestPlayersStatsUIModel

internal class PlayerStatsClickHandler(
    private val onClick: (Any) -> Unit,
    private val item: MatchBestPlayersStatsUIModel
) : () -> Unit {
    override fun invoke(): Unit {
        // Reads awayPlayer.id when clicked, not when built.
        onClick(item.awayPlayer.id)
    }
}
