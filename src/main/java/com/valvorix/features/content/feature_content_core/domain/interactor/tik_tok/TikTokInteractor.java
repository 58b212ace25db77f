/*
 * Suspend-function contract taking a list and resuming the given Continuation when it does not
 * return directly.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.tik_tok;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface TikTokInteractor {
    Object process(List list, Continuation continuation);
}
