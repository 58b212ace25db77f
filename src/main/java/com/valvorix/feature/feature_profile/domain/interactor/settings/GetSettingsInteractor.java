package com.valvorix.feature.feature_profile.domain.interactor.settings;

import kotlin.coroutines.Continuation;

/**
 * Suspend call with no arguments; the result arrives through the continuation.
 */
public interface GetSettingsInteractor {
    Object execute(Continuation continuation);
}
