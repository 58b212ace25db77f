/*
 * Suspending use case, built by CheckShouldShowSpecialOfferInteractorFactory, that returns an
 * untyped result.
 */
package com.valvorix.common.common_main.domain.interactor;

import kotlin.coroutines.Continuation;

public interface CheckShouldShowSpecialOfferInteractor {

    Object execute(Continuation continuation);

}
