package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.MatchEventsUseCase
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/**
 * teamId is passed through unvalidated, so an empty id reaches the repository.
 */
class MatchEventsLoader(private val matchesRepository: MatchesRepository) : MatchEventsUseCase {
    override suspend fun execute(teamId: String) =
        matchesRepository.getTeamTeaserMatches(teamId)
}
