package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetTournamentTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/**
 * A tournament's teaser matches come straight from the repository; nothing is filtered or cached here.
 */
class MatchHeadToHeadLoader(private val matchesRepository: MatchesRepository) :
    GetTournamentTeaserMatchesInteractor {
    override suspend fun execute(tournamentId: String) =
        matchesRepository.getTournamentTeaserMatches(tournamentId)
}
