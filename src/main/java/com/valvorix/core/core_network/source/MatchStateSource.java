package com.valvorix.core.core_network.source;

import com.valvorix.common.common_models.domain.match.MatchState;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls; only loadMatchesByState filters by a MatchState value.
 */
public interface MatchStateSource {
    Object loadMatchesByState(String requestModel, String sport, String slug, MatchState type, Continuation continuation);

    Object loadMatchesByDate(String requestModel, String slug, Continuation continuation);
}
