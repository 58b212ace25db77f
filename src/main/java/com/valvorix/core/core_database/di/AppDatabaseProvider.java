/*
 * Static factory that asks DatabaseModule for an AppDatabase built from the given Context and
 * refuses a null result.
 */
package com.valvorix.core.core_database.di;

import android.content.Context;

import com.valvorix.core.core_database.data.database.AppDatabase;

public abstract class AppDatabaseProvider implements dagger.internal.Factory {

    /**
     * Each call goes back to the module; nothing here caches the database.
     */
    public static AppDatabase provideAppDatabase(DatabaseModule databaseModule, Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.appDatabase(context));
    }
}
