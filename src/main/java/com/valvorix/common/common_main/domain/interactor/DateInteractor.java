/*
 * Suspending use case that takes one boolean flag and returns an untyped result.
 */
package com.valvorix.common.common_main.domain.interactor;

import kotlin.coroutines.Continuation;

public interface DateInteractor {

    Object executeWithFlag(boolean flag, Continuation continuation);

}
