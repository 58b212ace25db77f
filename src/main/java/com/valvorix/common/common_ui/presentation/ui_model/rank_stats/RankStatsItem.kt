package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

import com.valvorix.common.common_models.domain.ListItem
import com.valvorix.common.common_ui.presentation.ui_model.BackgroundMainType

/**
 * A titled block of top-player groups (one group per stat attribute); the id comes from the title.
 * amplitudeEventSingleItemTitle names a single group in analytics events.
 */
data class RankStatsItem(
    val title: String,
    val statsList: List<TopPlayersRankStatsUIModel>,
    val amplitudeEventSingleItemTitle: String,
    val backgroundMainType: BackgroundMainType = BackgroundMainType.ROUNDED,
) : ListItem("rank_stats_item $title")
