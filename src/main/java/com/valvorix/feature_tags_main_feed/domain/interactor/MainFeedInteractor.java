/*
 * Declares a coroutine-style call that loads a tag selection from a tag group id and two internal
 * ids.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor;

import kotlin.coroutines.Continuation;

public interface MainFeedInteractor {

    Object loadTagSelection(String tagGroupId, String firstInternalId, String secondInternalId,
            Continuation continuation);
}
