/*
 * Loads feed settings through a single suspending call.
 */
package com.valvorix.features.feed.feature_feed_post.domain.repository;

import kotlin.coroutines.Continuation;

public interface SportsRepository {
    Object loadFeedSettings(Continuation continuation);
}
