/*
 * Describes one list row with three average-game-stats buttons, where selectedButtonIndex marks
 * the active button by its position rather than by its type.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchAvgGameStatsThreeButtonsUIModel(
    override val id: String,
    val selectedButtonIndex: Int,
    val firstButton: MatchAvgGameStatsButtonUIModel,
    val secondButton: MatchAvgGameStatsButtonUIModel,
    val thirdButton: MatchAvgGameStatsButtonUIModel,
) : ListItem(id = id)
