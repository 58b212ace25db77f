/*
 * One suspending entry point for all-screen analytics, called with a Kotlin Continuation.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor.all;

import kotlin.coroutines.Continuation;

public interface AllScreenAnalyticsInteractor {
    Object invoke(Continuation continuation);
}
