/*
 * Suspending write of an int version that pairs with the Get and Clear interactors.
 */
package com.valvorix.common.common_main.domain.interactor;

import kotlin.coroutines.Continuation;

public interface SaveLatestUpdateAttemptAppVersionInteractor {

    Object execute(int version, Continuation continuation);

}
