package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_models.domain.ListItem

/** A titled block of top-three player rows for the team its switcher has selected. */
data class RankStatsBlockItem(
    val modelId: String,
    val title: String,
    val items: List<TopThreePlayersStatsUIModel>,
    val switcherItem: RankStatsSwitcherItem,
) : ListItem(modelId)
