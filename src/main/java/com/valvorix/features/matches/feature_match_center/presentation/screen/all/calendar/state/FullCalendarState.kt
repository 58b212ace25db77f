package com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.state

import com.valvorix.features.matches.feature_match_center.presentation.screen.all.calendar.model.CalendarPageUiModel

/**
 * initialPageIndex is the page of the selected date. dayNames start on Monday.
 */
data class FullCalendarState(val selectionItemId: String, val initialPageIndex: Int, val pages: List<CalendarPageUiModel>, val dayNames: List<String>)
