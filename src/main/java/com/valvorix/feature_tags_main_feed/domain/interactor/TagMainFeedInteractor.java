/*
 * Declares a coroutine-style call that refreshes the feed of one tag in a given TagCategory.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor;

import com.valvorix.common.common_models.domain.tags.TagCategory;

import kotlin.coroutines.Continuation;

public interface TagMainFeedInteractor {

    Object refreshTagFeed(String tagId, TagCategory category, Continuation continuation);
}
