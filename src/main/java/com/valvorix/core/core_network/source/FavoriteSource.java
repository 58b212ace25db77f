package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending call taking userId and then favoriteId, both Strings, so their order is not
 * type-checked.
 */
public interface FavoriteSource {
    Object addFavorite(String userId, String favoriteId, Continuation continuation);
}
