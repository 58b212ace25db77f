package com.valvorix.feature.feature_profile.domain.interactor.user;

import kotlin.coroutines.Continuation;

/**
 * Suspend call with no arguments; the result arrives through the continuation.
 */
public interface GetCurrentUserInteractor {
    Object execute(Continuation continuation);
}
