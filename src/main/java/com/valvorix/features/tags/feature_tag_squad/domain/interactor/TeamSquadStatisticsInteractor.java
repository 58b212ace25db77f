/*
 * Suspending contract for a tag's squad statistics, where season and limit may be null.
 * DefaultImpls.execute$default turns omitted arguments into null using a bit mask, then forwards
 * to execute.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.interactor;

import kotlin.coroutines.Continuation;

public interface TeamSquadStatisticsInteractor {
    Object execute(String tagId, String seasonId, Integer limit, Continuation continuation);

    abstract class DefaultImpls {
        // Bit 2 and bit 4 of the mask mark the second and third arguments as omitted (defaulting to null).
        public static Object execute$default(TeamSquadStatisticsInteractor interactor, String tagId, String seasonId, Integer limit, Continuation continuation, int mask, Object handler) {
            // Only a null handler is accepted. Any other value skips the execute call and reaches
            // the throw below.
            if (handler == null) {
                if ((mask & 2) != 0) {
                    seasonId = null;
                }
                if ((mask & 4) != 0) {
                    limit = null;
                }
                return interactor.execute(tagId, seasonId, limit, continuation);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: execute");
        }
    }
}
