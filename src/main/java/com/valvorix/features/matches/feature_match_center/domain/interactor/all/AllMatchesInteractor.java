/*
 * Loads all matches for a moment in time and an optional match state through a suspending execute.
 * A static helper fills in any omitted arguments and then calls execute on the given instance.
 */
package com.valvorix.features.matches.feature_match_center.domain.interactor.all;

import com.valvorix.common.common_models.domain.match.MatchState;

import kotlin.coroutines.Continuation;

public interface AllMatchesInteractor {

    // Fills in the default arguments: bit 1 uses the current time, bit 2 uses no match state.
    abstract class AllMatchesExecutorDefaults {
        public static Object execute$default(AllMatchesInteractor allMatchesInteractor, long timeMillis, MatchState matchState, Continuation continuation, int defaultsMask, Object superCallMarker) {
            // A non-null superCallMarker throws before any default is applied. Example: mask 2
            // keeps the given timeMillis but passes a null state, mask 3 replaces both, and mask 0
            // forwards both unchanged.
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
            }
            if ((defaultsMask & 1) != 0) {
                timeMillis = System.currentTimeMillis();
            }
            if ((defaultsMask & 2) != 0) {
                matchState = null;
            }
            return allMatchesInteractor.execute(timeMillis, matchState, continuation);
        }
    }

    Object execute(long timeMillis, MatchState matchState, Continuation continuation);
}
