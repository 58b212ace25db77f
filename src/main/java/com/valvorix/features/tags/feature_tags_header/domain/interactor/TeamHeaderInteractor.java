/*
 * A Kotlin suspend function as seen from Java: a String input plus a continuation.
 */
package com.valvorix.features.tags.feature_tags_header.domain.interactor;

import kotlin.coroutines.Continuation;

public interface TeamHeaderInteractor {
    Object execute(String id, Continuation continuation);
}
