/*
 * A suspend call, seen from Java, that takes a String key and a continuation.
 */
package com.valvorix.features.tags.feature_tags_header.domain.interactor;

import kotlin.coroutines.Continuation;

public interface TournamentHeaderInteractor {
    Object execute(String id, Continuation continuation);
}
