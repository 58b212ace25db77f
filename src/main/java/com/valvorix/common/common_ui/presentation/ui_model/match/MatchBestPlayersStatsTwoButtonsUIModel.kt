/*
 * A two-button variant that marks the active button by a MatchBestPlayersStatsButtonType value
 * rather than by an index like the three-button row.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem

data class MatchBestPlayersStatsTwoButtonsUIModel(
    override val id: String,
    val selectedButtonType: MatchBestPlayersStatsButtonType,
    val firstButton: MatchBestPlayersStatsButtonUIModel,
    val secondButton: MatchBestPlayersStatsButtonUIModel,
) : ListItem(id)
