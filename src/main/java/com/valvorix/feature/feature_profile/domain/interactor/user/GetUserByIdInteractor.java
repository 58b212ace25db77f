package com.valvorix.feature.feature_profile.domain.interactor.user;

import kotlin.coroutines.Continuation;

/**
 * Suspend call keyed by userId; the result arrives through the continuation.
 */
public interface GetUserByIdInteractor {
    Object execute(String userId, Continuation continuation);
}
