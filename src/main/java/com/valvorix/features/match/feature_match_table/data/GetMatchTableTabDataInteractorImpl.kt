/*
 * Loads a match's table-tab data in two dependent repository steps: it resolves the match's season
 * id, then requests the table.
 */
package com.valvorix.features.match.feature_match_table.data

import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.features.match.feature_match_table.domain.MatchTableLoader
import com.valvorix.features.match.feature_match_table.domain.MatchTableRepository

class GetMatchTableTabDataInteractorImpl(
    private val repository: MatchTableRepository
) : MatchTableLoader {

    /**
     * The season id from the first call is passed into the table request by flatMapSuspend.
     */
    override suspend fun execute(matchId: String) =
        repository
            .getMatchSeasonId(matchId)
            .flatMapSuspend { seasonId ->
                repository.getMatchTableTabData(matchId, seasonId)
            }
}
