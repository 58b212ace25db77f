/*
 * Suspending lookup of matches for one country string, called with a Kotlin Continuation.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor.country;

import kotlin.coroutines.Continuation;

public interface CountryMatchesInteractor {
    Object invoke(String country, Continuation continuation);
}
