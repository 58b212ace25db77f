package com.valvorix.feature.feature_profile.domain.interactor.edit;

import kotlin.coroutines.Continuation;

/**
 * Suspend call taking two strings, first and second, in that order.
 */
public interface UpdateProfileInteractor {
    Object execute(String first, String second, Continuation continuation);
}
