/*
 * Suspend-function contract that processes a list; the Object return carries the result or a
 * suspension marker.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.instagram;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface InstagramInteractor {
    Object process(List list, Continuation continuation);
}
