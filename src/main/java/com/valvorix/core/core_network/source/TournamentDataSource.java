package com.valvorix.core.core_network.source;

import com.valvorix.core.core_network.models.FeedResponse;

import kotlin.coroutines.Continuation;

/**
 * A tournament or team tag's main feed (TagMainFeedNetworkSourceImpl): one page of its news and
 * posts mixed, newest first (TagsMainFeedFirstLoad).
 */
public interface TournamentDataSource {
    Object loadTagMainFeed(String tagId, String locale, int pageSize, int pageNumber, Continuation<? super FeedResponse> continuation);
}
