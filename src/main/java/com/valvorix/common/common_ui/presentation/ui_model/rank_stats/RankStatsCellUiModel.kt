package com.valvorix.common.common_ui.presentation.ui_model.rank_stats

/** One player in a top-three block: the photo (or team logo), the name and the stat value. */
data class RankStatsCellUiModel(
    val id: String,
    val eventId: String,
    val logoUrl: String,
    val title: String,
    val subtitle: String,
    val statValue: String,
)
