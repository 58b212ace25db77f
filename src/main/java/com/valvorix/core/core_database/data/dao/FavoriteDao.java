/*
 * Declares suspending access to favorite matches: delete by match id, list every stored row,
 * insert one, and check whether a match id is stored.
 */
package com.valvorix.core.core_database.data.dao;

import com.valvorix.core.core_database.data.entitiy.FavoriteMatchDbModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface FavoriteDao {
    /**
     * Deleting an id that is not stored has no effect on the table.
     */
    Object deleteFavorite(String matchId, Continuation<? super Unit> continuation);

    Object getAllFavorites(Continuation<? super List<FavoriteMatchDbModel>> continuation);

    Object insertFavorite(FavoriteMatchDbModel favoriteMatchDbModel, Continuation<? super Unit> continuation);

    Object isFavorite(String matchId, Continuation<? super Boolean> continuation);
}
