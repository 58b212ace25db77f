/*
 * Holds the date-strip state of the all-matches screen, which AllMatchesStateUpdater copies when
 * the selected date, favourites or collapse value change.
 */
package com.valvorix.features.matches.feature_match_center.presentation.screen.all.state

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.common.common_ui.presentation.ui_model.ListScrollPosition
import com.valvorix.common.common_ui.presentation.ui_model.match_center.CalendarDateItem

/**
 * items and initialScrollState are filled by refreshCalendar. Until it runs, they keep their empty
 * defaults.
 */
data class HorizontalCalendarState(
    val selectedDate: Long = 0L,
    val collapsingState: Float = 0f,
    val initialScrollState: ListScrollPosition = ListScrollPosition(),
    val items: List<CalendarDateItem> = emptyList(),
    val favoriteMatchesInfo: List<FavoriteMatch> = emptyList(),
)
