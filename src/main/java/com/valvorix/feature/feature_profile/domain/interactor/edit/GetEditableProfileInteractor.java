package com.valvorix.feature.feature_profile.domain.interactor.edit;

import kotlin.coroutines.Continuation;

/**
 * Suspend call with no arguments; the result arrives through the continuation.
 */
public interface GetEditableProfileInteractor {
    Object execute(Continuation continuation);
}
