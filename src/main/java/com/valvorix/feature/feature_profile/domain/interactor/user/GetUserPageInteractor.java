package com.valvorix.feature.feature_profile.domain.interactor.user;

import kotlin.coroutines.Continuation;

/**
 * Suspend call taking page and pageSize; this interface enforces no range.
 */
public interface GetUserPageInteractor {
    Object execute(int page, int pageSize, Continuation continuation);
}
