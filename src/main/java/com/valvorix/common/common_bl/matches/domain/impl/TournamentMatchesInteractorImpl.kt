/*
 * Hands a tournament matches request to the repository's filtered tournament call untouched and
 * returns the resulting page; season, round and status filtering all happen beyond this class.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.MatchesRepository
import com.valvorix.common.common_bl.matches.domain.TournamentMatchesInteractor
import com.valvorix.core.core_network.models.TournamentMatchesRequest

/** The request goes to the repository unchanged. */
class TournamentMatchesInteractorImpl(private val matchesRepository: MatchesRepository) : TournamentMatchesInteractor {
    override suspend fun execute(request: TournamentMatchesRequest) = matchesRepository.getFilteredTournamentMatches(request)
}
