package com.valvorix.common.common_ui.presentation.ui_model.match_center

import com.valvorix.common.common_models.domain.ListItem

/** One day of the match center's date strip: date "dd/MM/yyyy", day of month, short weekday, the day's time in ms. */
data class CalendarDateItem(
    override val id: String,
    val date: String,
    val dayOfMonth: String,
    val dayName: String,
    val timestamp: Long,
    val hasDot: Boolean,
    val isSelected: Boolean,
    val isToday: Boolean,
) : ListItem(id)
