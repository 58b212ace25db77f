/*
 * Forwards a CalendarMatch to the repository so that it is recorded as saved to the device
 * calendar.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_bl.matches.domain.SaveMatchSavedToDeviceCalendarInteractor
import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch

class CalendarMatchesLoader(private val repository: MatchesRepository) :
    SaveMatchSavedToDeviceCalendarInteractor {
    /**
     * The return type is inferred from saveMatchSavedToCalendar, so it follows any change to that
     * call.
     */
    override suspend fun execute(calendarMatch: CalendarMatch) =
        repository.saveMatchSavedToCalendar(calendarMatch)
}
