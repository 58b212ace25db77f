/*
 * Static factory that gets the DeviceCalendarDataSource from DatabaseModule using the given
 * Context.
 */
package com.valvorix.core.core_database.di;

import android.content.Context;

import com.valvorix.core.core_database.domain.DeviceCalendarDataSource;

public abstract class StorageProvider implements dagger.internal.Factory {

    /**
     * A null storage from the module fails here rather than later.
     */
    public static DeviceCalendarDataSource provideStorage(DatabaseModule databaseModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.storage(context));
    }
}
