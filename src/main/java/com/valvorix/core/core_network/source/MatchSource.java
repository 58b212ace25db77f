package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending match calls; value in loadMatchHighlights is a boxed Integer, so it may be null.
 */
public interface MatchSource {
    Object loadMatch(String matchId, String season, Continuation continuation);

    Object loadMatchEvents(String matchId, String slug, String slug2, Continuation continuation);

    Object loadMatchHighlights(String matchId, String slug, Integer value, String slug3, Continuation continuation);
}
