/*
 * Declares a coroutine-style call that loads the feed of one tag for a given TagCategory, taking a
 * trailing Continuation.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor;

import com.valvorix.common.common_models.domain.tags.TagCategory;

import kotlin.coroutines.Continuation;

public interface GetLatestTransfersInteractor {

    Object loadTagFeed(String tagId, TagCategory category, Continuation continuation);
}
