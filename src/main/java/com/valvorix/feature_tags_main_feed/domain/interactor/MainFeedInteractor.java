/*
 * Declares two observation calls for a tag's feed: its next page and its first page. Each returns a Flow directly
 * instead of taking a Continuation.
 */
package com.valvorix.feature_tags_main_feed.domain.interactor;

import com.valvorix.common.common_models.domain.ListState;

import kotlinx.coroutines.flow.Flow;

public interface MainFeedInteractor {

    /** The tag's next feed page. */
    Flow<ListState> observeTag(String tagId);

    /** The tag's feed from its first page again. */
    Flow<ListState> observeTagFeed(String tagId);
}
