/*
 * Keeps a local record of which matches were saved to the device calendar. Lookups, inserts and
 * the full listing go through CalendarDao, and CalendarMatchMapper converts between CalendarMatch
 * and its stored entity.
 */
package com.valvorix.core.core_database.domain.impl

import com.valvorix.common.common_models.domain.match_new.calendar.CalendarMatch
import com.valvorix.core.core_database.data.dao.CalendarDao
import com.valvorix.core.core_database.data.mapper.CalendarMatchMapper
import com.valvorix.core.core_database.domain.MatchCalendarRepository

class DeviceCalendarMatchesLocalDataSourceImpl(
    private val calendarMatchesDao: CalendarDao,
    private val calendarMatchMapper: CalendarMatchMapper
) : MatchCalendarRepository {
    /**
     * Whether the match with this id is saved to the device calendar.
     */
    override suspend fun getCalendar(id: String): Boolean {
        return calendarMatchesDao.isMatchInCalendar(id)
    }

    override suspend fun saveCalendar(match: CalendarMatch) {
        calendarMatchesDao.insertMatch(calendarMatchMapper.toEntity(match))
    }

    override suspend fun getMatchesSavedToDeviceCalendar(): Set<String> {
        // All stored rows are mapped into a Set of strings, so repeated values collapse into one
        // entry.
        return calendarMatchMapper.toDomainList(calendarMatchesDao.getAllMatches())
    }
}
