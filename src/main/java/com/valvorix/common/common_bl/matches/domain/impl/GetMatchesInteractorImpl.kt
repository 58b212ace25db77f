/*
 * Passes a team matches request to the repository's filtered team call without changing it, so any
 * paging or filtering happens in the repository.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.core.core_network.models.MatchesRequest

/** The request goes to the repository unchanged. */
class GetMatchesInteractorImpl(private val matchesRepository: MatchesRepository) : GetMatchesInteractor {
    override suspend fun execute(request: MatchesRequest) = matchesRepository.getFilteredTeamMatches(request)
}
