package com.valvorix.features.match.feature_match_statistics.domain;

import kotlin.coroutines.Continuation;

/**
 * Sync counterpart of the statistics repository, keyed by id.
 */
public interface StatisticsSyncRepository {

    /**
     * Kotlin suspend signature: returns the result or the suspension marker.
     */
    Object syncStatistics(String id, Continuation continuation);
}
