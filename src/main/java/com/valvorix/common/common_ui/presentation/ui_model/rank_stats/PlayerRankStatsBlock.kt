package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_models.domain.statistics.PlayerStatAttribute

/** The players' rank stats sheet; the default value is the closed sheet (an empty list shows nothing). */
data class PlayerRankStatsBlock(
    val isLoading: Boolean = false,
    val list: List<RankStatsListItem> = emptyList(),
    val selectedFootballStatAttribute: PlayerStatAttribute? = null,
    val title: String? = null,
    val sortByParameter: String = "",
)
