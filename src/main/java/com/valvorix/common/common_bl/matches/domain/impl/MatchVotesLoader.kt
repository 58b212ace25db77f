package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor

class MatchVotesLoader(private val repository: MatchesRepository) :
    RemoveFavoriteMatchesInfoInteractor {
    /**
     * Removes the match from the favourites kept on this device.
     */
    override suspend fun execute(matchId: String) =
        repository.removeFavoriteMatchData(matchId)
}
