/*
 * Fetches a match's short info by id straight from the repository, with no caching or checks.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetMatchShortInfoInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

class MatchDetailsLoader(private val matchesRepository: MatchesRepository) :
    GetMatchShortInfoInteractor {
    /**
     * matchId is forwarded as is, so an empty id reaches the repository.
     */
    override suspend fun getMatchDetails(matchId: String) =
        matchesRepository.getMatchShortInfo(matchId)
}
