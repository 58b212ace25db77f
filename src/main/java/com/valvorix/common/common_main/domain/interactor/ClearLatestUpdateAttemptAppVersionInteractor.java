/*
 * Suspending reset that pairs with the Get and Save interactors for the same stored version.
 */
package com.valvorix.common.common_main.domain.interactor;

import kotlin.coroutines.Continuation;

public interface ClearLatestUpdateAttemptAppVersionInteractor {

    Object execute(Continuation continuation);

}
