/*
 * Declares one coroutine-style call that loads a tag's information by tag id.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor;

import kotlin.coroutines.Continuation;

public interface GetPersonDataWithKeyStatisticInteractor {

    Object loadTagInfo(String tagId, Continuation continuation);
}
