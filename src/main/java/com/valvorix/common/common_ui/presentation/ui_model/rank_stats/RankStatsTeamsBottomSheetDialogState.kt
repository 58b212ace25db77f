package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_models.domain.statistics.TeamStatAttribute

/** The teams' rank stats sheet; the default value is the closed sheet (an empty list shows nothing). */
data class RankStatsTeamsBottomSheetDialogState(
    val isLoading: Boolean = false,
    val teams: List<RankStatsListItem> = emptyList(),
    val selectedAttribute: TeamStatAttribute? = null,
    val title: String? = null,
    val sortByParameter: String = "",
)
