/*
 * Saves a match as an event in the device calendar through the CalendarContract content provider.
 * saveMatch first looks up the primary calendar with findPrimaryCalendarId, then inserts a
 * two-hour event titled "home - away" in the default time zone, and then attaches a 30-minute
 * alert reminder to it. The result is the same match on success, or null when the match is null,
 * no primary calendar is found, or the event insert gives back no usable id.
 */
package com.valvorix.core.core_database.domain.impl

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import com.valvorix.common.common_models.domain.device_calendar.DeviceCalendarMatch
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.core.core_database.domain.DeviceCalendarDataSource
import java.util.TimeZone

class DeviceCalendarDataSourceImpl(private val context: Context) :
    DeviceCalendarDataSource {
    companion object {
        /**
         * One hour in milliseconds, used to set each event's end two hours after its start.
         */
        private const val MILLSECONDS_IN_HOUR = 3600000
    }

    override fun saveMatch(match: DeviceCalendarMatch?): DeviceCalendarMatch? {
        match ?: run {
            Logger.log("DeviceCalendarDataSourceImpl Cannot save match to calendar. Match is null")
            return null
        }

        val primaryCalendarId: Long = findPrimaryCalendarId() ?: run {
            Logger.log("DeviceCalendarDataSourceImpl Cannot save match to calendar. No primary calendar found")
            return null
        }

        val values = ContentValues().apply {
            put(CalendarContract.Events.DTSTART, match.startTime)
            // Example: a startTime of 1000000 gives a DTEND of 1000000 + 7200000 = 8200000.
            put(CalendarContract.Events.DTEND, match.startTime + 2 * MILLSECONDS_IN_HOUR)
            put(CalendarContract.Events.TITLE, match.homeTeam + " - " + match.awayTeam)
            put(CalendarContract.Events.CALENDAR_ID, primaryCalendarId)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
        }
        val eventUri = context.contentResolver?.insert(CalendarContract.Events.CONTENT_URI, values)

        // The new event id is parsed from the last path segment of the returned URI. A null
        // resolver, a null URI or a non-numeric segment all end here with null, and then no
        // reminder is written.
        val eventId = eventUri?.lastPathSegment?.toLongOrNull() ?: run {
            Logger.log("DeviceCalendarDataSourceImpl Failed to insert event into calendar")
            return null
        }

        val reminders = ContentValues().apply {
            put(CalendarContract.Reminders.MINUTES, 30)
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(
                CalendarContract.Reminders.METHOD,
                CalendarContract.Reminders.METHOD_ALERT
            )
        }

        // The result of this insert is not checked, so the match is returned whether or not the
        // reminder was stored.
        context.contentResolver?.insert(CalendarContract.Reminders.CONTENT_URI, reminders)
        return match
    }

    /**
     * Only rows with IS_PRIMARY = 1 are queried, and the _ID of the first row is taken. The result
     * is null when the resolver or cursor is null or no row matches.
     */
    private fun findPrimaryCalendarId(): Long? {
        val projection = arrayOf(
            CalendarContract.Calendars._ID,
            CalendarContract.Calendars.IS_PRIMARY
        )
        val calendarsUri = CalendarContract.Calendars.CONTENT_URI

        val cursor = context.contentResolver?.query(
            calendarsUri,
            projection,
            "${CalendarContract.Calendars.IS_PRIMARY} = 1",
            null,
            null
        )

        // use closes the cursor on both the found and the not-found branch.
        return cursor?.use {
            if (it.moveToFirst()) {
                val idIndex = it.getColumnIndexOrThrow(CalendarContract.Calendars._ID)
                it.getLong(idIndex)
            } else {
                null
            }
        }
    }
}
