/*
 * Suspend-function contract that turns a list into a result, returned directly or through the
 * Continuation.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.facebook;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FacebookInteractor {
    Object process(List list, Continuation continuation);
}
