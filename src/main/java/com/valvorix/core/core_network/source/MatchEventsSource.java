package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending calls whose arguments are all Strings, so argument order is not checked by type.
 */
public interface MatchEventsSource {
    Object loadMatchEventsFor(String teamId, String id, String tournamentId, String season, Continuation continuation);

    Object loadMatchTimeline(String matchId, String locale, String season, String type, Continuation continuation);

    Object loadMatchLineups(String matchId, String teamId, String tournamentId, Continuation continuation);
}
