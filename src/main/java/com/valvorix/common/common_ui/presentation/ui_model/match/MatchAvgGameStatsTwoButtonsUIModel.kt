/*
 * Describes one list row with two average-game-stats buttons, where the active button is named by
 * its MatchAvgGameStatsButtonType.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchAvgGameStatsTwoButtonsUIModel(
    override val id: String,
    val selectedButtonType: MatchAvgGameStatsButtonType,
    val firstButton: MatchAvgGameStatsButtonUIModel,
    val secondButton: MatchAvgGameStatsButtonUIModel,
) : ListItem(id = id)
