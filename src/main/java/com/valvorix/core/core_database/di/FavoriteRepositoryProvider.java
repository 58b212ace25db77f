/*
 * Static factory that gets the FavoriteRepository from DatabaseModule, passing it the favorites
 * DAO and the favorites mapper.
 */
package com.valvorix.core.core_database.di;

import com.valvorix.core.core_database.data.dao.FavoriteDao;
import com.valvorix.core.core_database.data.mapper.FavoriteMapper;
import com.valvorix.core.core_database.domain.FavoriteRepository;

public abstract class FavoriteRepositoryProvider implements dagger.internal.Factory {

    /**
     * Throws NullPointerException if the module returns null, so the component never hands out a
     * null repository.
     */
    public static FavoriteRepository provideFavoriteRepository(DatabaseModule databaseModule, FavoriteDao favoriteDao, FavoriteMapper favoriteMapper) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(databaseModule.favoriteRepository(favoriteDao, favoriteMapper));
    }
}
