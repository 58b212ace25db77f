/*
 * One suspending operation keyed by a tag id, with an untyped result.
 */
package com.valvorix.features.tags.feature_tag_career.domain.interactor;

import kotlin.coroutines.Continuation;

public interface PlayerPositionsInteractor {
    Object execute(String tagId, Continuation continuation);
}
