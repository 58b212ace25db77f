/*
 * Static factory for the favorites mapper, taken from DatabaseModule alone.
 */
package com.valvorix.core.core_database.di;

import com.valvorix.core.core_database.data.mapper.FavoriteMapper;

public abstract class SecondMapperProvider implements dagger.internal.Factory {

    /**
     * Throws NullPointerException on a null module result.
     */
    public static FavoriteMapper provideSecondMapper(DatabaseModule databaseModule) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.secondMapper());
    }
}
