package com.valvorix.features.match.feature_match_home.domain;

import kotlin.coroutines.Continuation;

/**
 * Both fetches suspend; each returns its result or the suspension marker.
 */
public interface MatchHomeRepository {
    Object fetchMatch(String matchId, Continuation continuation);

    Object fetchMatchByTournament(String matchId, String tournamentId, Continuation continuation);
}
