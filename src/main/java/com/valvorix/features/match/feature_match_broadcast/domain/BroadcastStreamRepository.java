/*
 * Second contract that fetches MatchBroadcastData for an id as a Result2, following the Kotlin
 * coroutine Continuation calling convention.
 */
package com.valvorix.features.match.feature_match_broadcast.domain;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastData;
import kotlin.coroutines.Continuation;

public interface BroadcastStreamRepository {

    Object getMatchBroadcastData(String id, Continuation<? super Result2<MatchBroadcastData>> continuation);
}
