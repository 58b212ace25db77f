/*
 * Suspending read that goes with the Save and Clear interactors for the same stored value.
 */
package com.valvorix.common.common_main.domain.interactor;

import kotlin.coroutines.Continuation;

public interface GetLatestUpdateAttemptAppVersionInteractor {

    Object execute(Continuation continuation);

}
