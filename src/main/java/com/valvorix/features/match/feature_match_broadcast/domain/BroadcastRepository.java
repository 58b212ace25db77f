/*
 * Declares how a match broadcast is loaded by id, returning a Result2 of MatchBroadcastData
 * through a Kotlin coroutine Continuation.
 */
package com.valvorix.features.match.feature_match_broadcast.domain;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastData;
import kotlin.coroutines.Continuation;

public interface BroadcastRepository {

    Object loadBroadcast(String id, Continuation<? super Result2<MatchBroadcastData>> continuation);
}
