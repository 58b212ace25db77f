/*
 * Static factory that asks DatabaseModule for the FavoriteDao of a given AppDatabase.
 */
package com.valvorix.core.core_database.di;

import com.valvorix.core.core_database.data.dao.FavoriteDao;
import com.valvorix.core.core_database.data.database.AppDatabase;

public abstract class SecondDaoProvider implements dagger.internal.Factory {

    /**
     * A null DAO from the module throws here instead of later.
     */
    public static FavoriteDao provideSecondDao(DatabaseModule databaseModule, AppDatabase appDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.secondDao(appDatabase));
    }
}
