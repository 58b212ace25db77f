/*
 * Seen from Java, this is a Kotlin suspend function that takes a String and a continuation.
 */
package com.valvorix.features.tags.feature_tags_header.domain.interactor;

import kotlin.coroutines.Continuation;

public interface GetTagPersonHeaderInteractor {
    Object execute(String id, Continuation continuation);
}
