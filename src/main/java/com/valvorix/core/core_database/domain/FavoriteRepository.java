/*
 * Stores and queries favorite matches, looked up by match id.
 */
package com.valvorix.core.core_database.domain;

import com.valvorix.common.common_models.domain.match_new.favorite.FavoriteMatch;

import kotlin.coroutines.Continuation;

public interface FavoriteRepository {

    /**
     * Each method takes a Continuation and returns Object, the Java shape of a Kotlin suspend
     * function: it returns either the result or the suspension marker.
     */
    Object getAllFavorites(Continuation continuation);

    Object isFavorite(String matchId, Continuation continuation);

    Object addFavorite(FavoriteMatch favoriteMatch, Continuation continuation);

    Object removeFavorite(String matchId, Continuation continuation);
}
