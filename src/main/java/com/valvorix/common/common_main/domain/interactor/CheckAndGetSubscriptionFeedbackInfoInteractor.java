/*
 * Suspending use case that takes only a Continuation and returns an untyped result.
 */
package com.valvorix.common.common_main.domain.interactor;

import kotlin.coroutines.Continuation;

public interface CheckAndGetSubscriptionFeedbackInfoInteractor {

    Object execute(Continuation continuation);

}
