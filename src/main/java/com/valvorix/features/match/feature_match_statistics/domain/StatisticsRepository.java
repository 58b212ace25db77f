/*
 * Java view of a Kotlin suspend call: the Continuation gets a Result2 of MatchStatisticsTabData
 * for the id, or the suspension marker is returned.
 */
package com.valvorix.features.match.feature_match_statistics.domain;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.match_new.MatchStatisticsTabData;
import kotlin.coroutines.Continuation;

public interface StatisticsRepository {

    Object loadStatistics(String id, Continuation<? super Result2<MatchStatisticsTabData>> continuation);
}
