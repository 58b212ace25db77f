/*
 * Fetches a team's match filters by handing the object id to the repository's team filters call
 * and returning its result unchanged.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetTeamFiltersInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/** The team's id goes to the repository unchanged. */
class GetTeamFiltersInteractorImpl(private val matchesRepository: MatchesRepository) : GetTeamFiltersInteractor {
    override suspend fun execute(objectId: String) = matchesRepository.getMatchesTeamFiltersData(objectId)
}
