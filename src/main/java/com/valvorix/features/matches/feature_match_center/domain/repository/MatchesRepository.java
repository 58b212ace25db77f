/*
 * Source of match data. Suspending calls load matches either by one id or by two ids plus a
 * MatchState, clear the cache, and refresh with a force flag.
 */
package com.valvorix.features.matches.feature_match_center.domain.repository;

import com.valvorix.common.common_models.domain.match.MatchState;

import kotlin.coroutines.Continuation;

public interface MatchesRepository {
    Object clearCache(Continuation continuation);

    Object loadMatches(String id, Continuation continuation);

    Object loadMatchesByState(String id, String otherId, MatchState matchState, Continuation continuation);

    Object refresh(boolean force, Continuation continuation);
}
