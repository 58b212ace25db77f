package com.valvorix.features.match.feature_match_statistics.domain;

import kotlin.coroutines.Continuation;

/**
 * Supplies match statistics by id to the statistics feature.
 */
public interface StatisticsRepository {

    /**
     * Kotlin suspend signature: returns the result, or the coroutine suspension marker if it
     * suspends.
     */
    Object loadStatistics(String id, Continuation continuation);
}
