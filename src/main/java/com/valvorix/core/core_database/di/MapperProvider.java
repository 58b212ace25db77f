/*
 * Static factory for the calendar mapper, taken from DatabaseModule without other inputs.
 */
package com.valvorix.core.core_database.di;

import com.valvorix.core.core_database.data.mapper.CalendarMatchMapper;

public abstract class MapperProvider implements dagger.internal.Factory {

    /**
     * Fails fast on a null mapper.
     */
    public static CalendarMatchMapper provideMapper(DatabaseModule databaseModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.mapper());
    }
}
