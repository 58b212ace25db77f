package com.valvorix.feature.feature_profile.domain.interactor.rules;

import kotlin.coroutines.Continuation;

/**
 * Suspend call with no arguments; the result arrives through the continuation.
 */
public interface GetRulesInteractor {
    Object execute(Continuation continuation);
}
