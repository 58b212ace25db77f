package com.valvorix.feature.feature_profile.domain.interactor.discussions;

import kotlin.coroutines.Continuation;

/**
 * Suspend call taking an id and a long timestamp, in that order.
 */
public interface LoadDiscussionPageInteractor {
    Object execute(String id, long timestamp, Continuation continuation);
}
