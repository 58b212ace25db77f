/*
 * Stores favourite matches locally behind FavoriteRepository. The id-based check and delete go
 * straight to FavoriteDao, while add and list pass through FavoriteMapper to convert between
 * FavoriteMatch and its stored entity.
 */
package com.valvorix.core.core_database.domain.impl

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch
import com.valvorix.core.core_database.data.dao.FavoriteDao
import com.valvorix.core.core_database.data.mapper.FavoriteMapper
import com.valvorix.core.core_database.domain.FavoriteRepository

class FavoriteMatchesLocalDataSourceImpl(
    private val favoriteMatchesDao: FavoriteDao,
    private val favoriteMatchMapper: FavoriteMapper
) :
    FavoriteRepository {
    /**
     * The dao's answer is returned unmapped.
     */
    override suspend fun isFavorite(id: String): Boolean {
        return favoriteMatchesDao.isFavorite(id)
    }

    override suspend fun removeFavorite(id: String) {
        favoriteMatchesDao.deleteFavorite(id)
    }

    override suspend fun getAllFavorites(): Set<FavoriteMatch> {
        // Every stored favourite is read and mapped, and the result is a Set, so equal mapped
        // matches appear once.
        return favoriteMatchMapper.toDomainList(favoriteMatchesDao.getAllFavorites())
    }

    override suspend fun addFavorite(match: FavoriteMatch) {
        favoriteMatchesDao.insertFavorite(favoriteMatchMapper.toEntity(match))
    }
}
