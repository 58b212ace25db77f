/*
 * Pairs a MatchAvgGameStatsButtonType value with a name string.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

data class MatchAvgGameStatsButtonUIModel(
    val type: MatchAvgGameStatsButtonType,
    val name: String,
)
