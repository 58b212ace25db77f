/*
 * Serves broadcast loading through BroadcastRepository by forwarding each request to a
 * BroadcastStreamRepository.
 */
package com.valvorix.features.match.feature_match_broadcast.data

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastData
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastRepository
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastStreamRepository

class MatchBroadcastUseCaseImpl(
    private val repository: BroadcastStreamRepository
) : BroadcastRepository {

    /**
     * Adds no caching, mapping or error handling: the match id goes in as given, and the
     * repository's Result2 is returned as is.
     */
    override suspend fun loadBroadcast(matchId: String): Result2<MatchBroadcastData> {
        return repository.getMatchBroadcastData(matchId)
    }
}
