package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings;

import kotlin.coroutines.Continuation;

/**
 * Suspend call taking the value to store as a string.
 */
public interface SaveHiddenSettingInteractor {
    Object execute(String value, Continuation continuation);
}
