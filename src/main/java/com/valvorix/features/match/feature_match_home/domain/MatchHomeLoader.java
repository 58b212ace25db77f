package com.valvorix.features.match.feature_match_home.domain;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend call: returns the result or the coroutine suspension marker.
 */
public interface MatchHomeLoader {
    Object loadMatch(String matchId, Continuation continuation);
}
