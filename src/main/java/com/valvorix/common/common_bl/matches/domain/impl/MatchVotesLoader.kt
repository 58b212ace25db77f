package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_bl.matches.domain.RemoveFavoriteMatchesInfoInteractor

class MatchVotesLoader(private val repository: MatchesRepository) :
    RemoveFavoriteMatchesInfoInteractor {
    /**
     * Read-only: this class fetches votes for the match and changes nothing.
     */
    override suspend fun getMatchVotes(matchId: String) =
        repository.getMatchVotes(matchId)
}
