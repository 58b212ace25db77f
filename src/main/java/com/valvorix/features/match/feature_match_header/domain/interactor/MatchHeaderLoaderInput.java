/*
 * Declares a single suspending refresh operation that takes one string.
 */
package com.valvorix.features.match.feature_match_header.domain.interactor;

import kotlin.coroutines.Continuation;

public interface MatchHeaderLoaderInput {

    Object refresh(String str, Continuation continuation);
}
