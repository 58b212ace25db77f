package com.valvorix.core.core_network.source;

import kotlin.coroutines.Continuation;

/**
 * Suspending tournament calls; any Object result may be the coroutine suspension marker instead of
 * data.
 */
public interface TournamentSource {
    Object loadTournaments(String requestModel, Continuation continuation);

    Object loadTableByTournamentId(String requestModel, String season, String slug, Continuation continuation);

    Object loadTableByTournamentIdAndStage(String id, String slug, String slug2, String group, Continuation continuation);

    abstract class DefaultImpls {

        // Default-argument bridge: set bits in mask mark parameters that take their default value.
        public static Object loadTableByTournamentId$default(TournamentSource tournamentSource, String requestModel, String season, String slug, Continuation continuation, int mask, Object handler) {
            // A non-null handler marks a super call, which this bridge rejects before reading the
            // mask.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadTableByTournamentId");
            }
            // Mask value 4 is the third parameter: when set, slug becomes null; requestModel and
            // season always pass through.
            return tournamentSource.loadTableByTournamentId(requestModel, season, (mask & 4) != 0 ? null : slug, continuation);
        }
    }
}
