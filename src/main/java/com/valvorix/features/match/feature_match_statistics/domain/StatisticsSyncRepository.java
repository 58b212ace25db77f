/*
 * Suspend-style sync call for an id: resolved through the Continuation with a Result2 of
 * MatchStatisticsTabData, or returns the suspension marker.
 */
package com.valvorix.features.match.feature_match_statistics.domain;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsTabData;
import kotlin.coroutines.Continuation;

public interface StatisticsSyncRepository {

    Object syncStatistics(String id, Continuation<? super Result2<MatchStatisticsTabData>> continuation);
}
