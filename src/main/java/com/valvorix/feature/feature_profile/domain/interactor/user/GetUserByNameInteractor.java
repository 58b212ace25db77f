package com.valvorix.feature.feature_profile.domain.interactor.user;

import kotlin.coroutines.Continuation;

/**
 * Suspend call keyed by name; the result arrives through the continuation.
 */
public interface GetUserByNameInteractor {
    Object execute(String name, Continuation continuation);
}
