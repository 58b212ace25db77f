package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_models.domain.ListItem

/** A titled block of top-three player rows, one row per stat attribute. */
data class RankStatsBlockUiModel(
    override val id: String,
    val title: String,
    val players: List<TopThreePlayersStatsUIModel>,
) : ListItem(id)
