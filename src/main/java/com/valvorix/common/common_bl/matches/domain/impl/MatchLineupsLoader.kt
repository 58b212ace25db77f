package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetTeamShortTeaserMatchesInteractor
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/**
 * A team's short teaser matches are returned as the repository gives them, with no check on teamId.
 */
class MatchLineupsLoader(private val repository: MatchesRepository) :
    GetTeamShortTeaserMatchesInteractor {
    override suspend fun execute(teamId: String) =
        repository.getTeamShortTeaserMatches(teamId)
}
