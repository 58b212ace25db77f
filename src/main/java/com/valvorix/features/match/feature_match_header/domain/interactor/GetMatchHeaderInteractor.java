/*
 * Declares a single suspending load operation that takes one string.
 */
package com.valvorix.features.match.feature_match_header.domain.interactor;

import kotlin.coroutines.Continuation;

public interface GetMatchHeaderInteractor {

    Object load(String str, Continuation continuation);
}
