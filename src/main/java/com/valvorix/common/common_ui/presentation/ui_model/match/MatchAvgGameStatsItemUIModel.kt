/*
 * Holds one statistic row: a stat name, home and away value texts, opponent value texts, and flags
 * for overlays, greater opponent values, a bottom separator and showing opponent values.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * Home and away each have their own overlay and greater flag, so each side can be set on its own;
 * id is passed to ListItem.
 */
data class MatchAvgGameStatsItemUIModel(
    override val id: String,
    val statName: String,
    val homeValueText: String,
    val awayValueText: String,
    val overlayHomeValue: Boolean,
    val overlayAwayValue: Boolean,
    val homeOpponentValueText: String,
    val awayOpponentValueText: String,
    val homeOpponentValueStatGreater: Boolean,
    val awayOpponentValueStatGreater: Boolean,
    val backgroundMainType: BackgroundMainType,
    val showBottomSeparator: Boolean,
    val showOpponentValues: Boolean,
) : ListItem(id)
