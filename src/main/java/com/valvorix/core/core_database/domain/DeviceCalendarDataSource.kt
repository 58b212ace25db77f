package com.valvorix.core.core_database.domain

import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch

/** Writes a match as an event, with a reminder, into the device's primary calendar. */
interface DeviceCalendarDataSource {
    /** The match when it was saved, null when it could not be. */
    fun saveMatch(match: DeviceCalendarMatch?): DeviceCalendarMatch?
}
