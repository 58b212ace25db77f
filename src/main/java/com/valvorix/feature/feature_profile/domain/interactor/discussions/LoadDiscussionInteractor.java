package com.valvorix.feature.feature_profile.domain.interactor.discussions;

import kotlin.coroutines.Continuation;

/**
 * Suspend call keyed by id; the result arrives through the continuation.
 */
public interface LoadDiscussionInteractor {
    Object execute(String id, Continuation continuation);
}
