/*
 * A list row offering three stat buttons. The active one is tracked by selectedButtonIndex, a
 * plain Int that nothing here checks against the three buttons.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchBestPlayersStatsThreeButtonsUIModel(
    override val id: String,
    val selectedButtonIndex: Int,
    val firstButton: MatchBestPlayersStatsButtonUIModel,
    val secondButton: MatchBestPlayersStatsButtonUIModel,
    val thirdButton: MatchBestPlayersStatsButtonUIModel,
) : ListItem(id)
