package com.valvorix.common.common_ui.presentation.ui_model.match_center

/** One day of the match center's full calendar: day of month, the day's time in ms, and its marks. */
data class MatchCenterItemUiModel(
    val id: String,
    val date: String,
    val timestamp: Long,
    val isSelected: Boolean,
    val hasFavorite: Boolean,
    val isToday: Boolean,
)
