/*
 * Contract for a Kotlin suspend function that takes a list of items; the Object return holds the
 * result or the coroutine suspension marker.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface EmbedInteractor {
    Object process(List items, Continuation continuation);
}
