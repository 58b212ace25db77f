/*
 * Suspend-function contract for a list step, which TwitterInteractorImpl fills in by rewriting
 * link blocks.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.twitter;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TwitterInteractor {
    Object process(List list, Continuation continuation);
}
