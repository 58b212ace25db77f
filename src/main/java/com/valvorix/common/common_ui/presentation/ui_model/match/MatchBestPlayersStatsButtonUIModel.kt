/*
 * Pairs a best-players stats button type with the name it shows.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class MatchBestPlayersStatsButtonUIModel(
    val type: MatchBestPlayersStatsButtonType,
    val name: String,
)
