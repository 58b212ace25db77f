package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/**
 * Head-to-head data comes straight from the repository; nothing is filtered or cached here.
 */
class MatchHeadToHeadLoader(private val matchesRepository: MatchesRepository) :
    GetTournamentTeaserMatchesInteractor {
    override suspend fun getMatchHeadToHead(matchId: String) =
        matchesRepository.getMatchHeadToHead(matchId)
}
