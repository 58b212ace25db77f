/*
 * Static factory that asks DatabaseModule for the CalendarDao of a given AppDatabase.
 */
package com.valvorix.core.core_database.di;

import com.valvorix.core.core_database.data.dao.CalendarDao;
import com.valvorix.core.core_database.data.database.AppDatabase;

public abstract class DaoProvider implements dagger.internal.Factory {

    /**
     * A null result from the module fails here rather than later at first use.
     */
    public static CalendarDao provideDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.dao(appDatabase));
    }
}
