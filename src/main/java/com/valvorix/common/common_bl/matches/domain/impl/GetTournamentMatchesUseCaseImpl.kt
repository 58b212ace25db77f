/*
 * Called via invoke with a tag object id, it returns the repository's tournament filters data for
 * that id, not a list of matches.
 */
package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.GetTournamentMatchesUseCase
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/** The tournament's id goes to the repository unchanged. */
class GetTournamentMatchesUseCaseImpl(private val matchesRepository: MatchesRepository) : GetTournamentMatchesUseCase {
    override suspend fun invoke(tagObjectId: String) = matchesRepository.getMatchesTournamentFiltersData(tagObjectId)
}
