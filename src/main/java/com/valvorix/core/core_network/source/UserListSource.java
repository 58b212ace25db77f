package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls taking one requestModel string, except updateFavorite, which also takes
 * requestHeader.
 */
public interface UserListSource {
    Object loadLikes(String requestModel, Continuation continuation);

    Object loadSubscriptions(String requestModel, Continuation continuation);

    Object loadBlockedUsers(String requestModel, Continuation continuation);

    Object loadFavorites(String requestModel, Continuation continuation);

    Object updateFavorite(String requestModel, String requestHeader, Continuation continuation);
}
