/*
 * One suspending entry point for favorite matches, called with a Kotlin Continuation.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor;

import kotlin.coroutines.Continuation;

public interface FavoriteMatchesInteractor {
    Object invoke(Continuation continuation);
}
