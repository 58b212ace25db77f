/*
 * Contract for loading one match's data by id, as a Kotlin suspending call that yields MatchData
 * wrapped in Result2.
 */
package com.valvorix.features.match.feature_match_home.domain;

import com.valvorix.common.common_models.domain.Result2;
import com.valvorix.common.common_models.domain.match_new.MatchData;
import kotlin.coroutines.Continuation;

public interface MatchHomeLoader {
    Object loadMatch(String matchId, Continuation<? super Result2<MatchData>> continuation);
}
