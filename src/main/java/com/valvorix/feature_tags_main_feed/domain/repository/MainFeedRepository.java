/*
 * Declares the data access the main feed uses: fetching one tag, tag details, tag lists, and paged
 * loading and refreshing of tag and feed content. Every method takes a trailing Continuation and
 * returns Object, which is how Kotlin suspend functions look to Java callers. The result is either
 * returned directly or delivered later through that continuation.
 */
package com.valvorix.feature_tags_main_feed.domain.repository;

import com.valvorix.common.common_models.domain.tags.TagCategory;

import kotlin.coroutines.Continuation;

public interface MainFeedRepository {

    Object getTag(String tagId, Continuation continuation);
    Object getTagDetails(String tagGroupId, String firstInternalId, String secondInternalId,
            Continuation continuation);
    Object getTags(String tagId, String tagGroupId, Continuation continuation);
    Object loadFeedPage(String tagId, String tagGroupId, String firstInternalId, String secondInternalId,
            TagCategory category, int page, Continuation continuation);
    Object loadTagPage(String tagId, int page, Continuation continuation);
    Object refreshFeedPage(String tagId, String tagGroupId, String firstInternalId, String secondInternalId,
            TagCategory category, int page, Continuation continuation);
}
