package com.valvorix.common.common_bl.matches.domain

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch

/** Records a match as saved to the device calendar. */
interface SaveMatchSavedToDeviceCalendarInteractor {
    suspend fun execute(calendarMatch: CalendarMatch): Result2<Unit>
}
