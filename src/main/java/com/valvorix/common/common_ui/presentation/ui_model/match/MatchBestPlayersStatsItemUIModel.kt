/*
 * Describes one best-players stats row that compares a home player with an away player for a
 * single stat, holding both values as ready-made text.
 */
package com.valvorix.common.common_ui.presentation.ui_model.match

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * Each side also carries its team's logo and id, and backgroundMainType has no default, so every
 * caller must pick it.
 */
data class MatchBestPlayersStatsItemUIModel(
    override val id: String,
    val statName: String,
    val homeValueText: String,
    val awayValueText: String,
    val homePlayer: MatchBestPlayersStatsPlayerUIModel,
    val awayPlayer: MatchBestPlayersStatsPlayerUIModel,
    val homeTeamLogo: String,
    val homeTeamId: String,
    val awayTeamLogo: String,
    val awayTeamId: String,
    val backgroundMainType: BackgroundMainType,
) : ListItem(id = id)
