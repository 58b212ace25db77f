/*
 * Suspending data-source contract for a tag's best players, line-up and statistics.
 */
package com.valvorix.features.tags.feature_tag_squad.domain.repository;

import kotlin.coroutines.Continuation;

public interface TagSquadRepository {
    /**
     * Here limit comes before seasonId, the reverse of the order in
     * TeamSquadStatisticsInteractor.execute.
     */
    Object fetchBestPlayers(String tagId, Integer limit, String seasonId, Continuation continuation);

    Object fetchLineUp(String tagId, String seasonId, Continuation continuation);

    Object fetchStatistics(String tagId, String seasonId, String tournamentId, Continuation continuation);
}
