/*
 * Saves calendar matches and reads them back by reminder date, or as the set saved to the device
 * calendar.
 */
package com.valvorix.core.core_database.domain;

import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch;

import kotlin.coroutines.Continuation;

public interface MatchCalendarRepository {

    /**
     * These are suspend-style calls, so each result arrives through the Continuation or as the
     * returned Object.
     */
    Object saveCalendar(CalendarMatch match, Continuation continuation);

    Object getCalendar(String reminderDate, Continuation continuation);

    Object getMatchesSavedToDeviceCalendar(Continuation continuation);
}
