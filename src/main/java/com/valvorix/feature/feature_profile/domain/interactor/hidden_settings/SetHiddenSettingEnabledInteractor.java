package com.valvorix.feature.feature_profile.domain.interactor.hidden_settings;

import kotlin.coroutines.Continuation;

/**
 * Suspend call taking the new state as a boolean flag.
 */
public interface SetHiddenSettingEnabledInteractor {
    Object execute(boolean enabled, Continuation continuation);
}
