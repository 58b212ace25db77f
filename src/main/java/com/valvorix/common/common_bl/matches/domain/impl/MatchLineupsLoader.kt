package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetTeamShortTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/**
 * Lineups are returned as the repository gives them, with no check on matchId.
 */
class MatchLineupsLoader(private val repository: MatchesRepository) :
    GetTeamShortTeaserMatchesInteractor {
    override suspend fun getMatchLineups(matchId: String) =
        repository.getMatchLineups(matchId)
}
