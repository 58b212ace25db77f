/*
 * Loads a match's home tab in two dependent repository calls. fetchMatch yields a season id, and
 * flatMapSuspend passes that id with the match id into fetchMatchByTournament, whose result is
 * returned.
 */
package com.valvorix.features.match.feature_match_home.data

import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.features.match.feature_match_home.domain.MatchHomeLoader
import com.valvorix.features.match.feature_match_home.domain.MatchHomeRepository

class GetMatchHomeTabDataInteractorImpl(
    private val repository: MatchHomeRepository,
) : MatchHomeLoader {

    /** The match's season first, then the home tab's data for it. */
    override suspend fun loadMatch(matchId: String) =
        repository.fetchMatch(matchId).flatMapSuspend { seasonId -> repository.fetchMatchByTournament(matchId, seasonId) }
}
