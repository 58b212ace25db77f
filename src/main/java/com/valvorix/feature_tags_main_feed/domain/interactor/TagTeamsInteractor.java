/*
 * Declares two observation calls, one for a tag and one for its feed. Each returns a Flow directly
 * instead of taking a Continuation.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor;

import com.valvorix.common.common_models.domain.tags.TagCategory;

import kotlinx.coroutines.flow.Flow;

public interface TagTeamsInteractor {

    Flow observeTag(String tagId);
    Flow observeTagFeed(String tagId, TagCategory category, String tagGroupId, String firstInternalId,
            String secondInternalId);
}
