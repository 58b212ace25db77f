package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings;

import kotlin.coroutines.Continuation;

/**
 * Suspend call with no arguments; the result arrives through the continuation.
 */
public interface SendHiddenSettingRequestInteractor {
    Object execute(Continuation continuation);
}
