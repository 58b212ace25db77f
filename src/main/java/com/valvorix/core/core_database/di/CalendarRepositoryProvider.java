/*
 * Static factory that gets the MatchCalendarRepository from DatabaseModule, passing it the
 * calendar DAO and the calendar mapper.
 */
package com.valvorix.core.core_database.di;

import com.valvorix.core.core_database.data.dao.CalendarDao;
import com.valvorix.core.core_database.data.mapper.CalendarMatchMapper;
import com.valvorix.core.core_database.domain.MatchCalendarRepository;

public abstract class CalendarRepositoryProvider implements dagger.internal.Factory {

    /**
     * Throws NullPointerException if the module returns null, so callers never see a null
     * repository.
     */
    public static MatchCalendarRepository provideCalendarRepository(DatabaseModule databaseModule, CalendarDao calendarDao, CalendarMatchMapper mapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.calendarRepository(calendarDao, mapper));
    }
}
