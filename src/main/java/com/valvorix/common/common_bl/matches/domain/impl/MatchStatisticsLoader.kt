package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.MatchStatisticsUseCase
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/**
 * Returns the player's teaser matches as the repository gives them; this class adds no error handling.
 */
class MatchStatisticsLoader(private val matchesRepository: MatchesRepository) :
    MatchStatisticsUseCase {
    override suspend fun execute(playerId: String) =
        matchesRepository.getPlayerTeaserMatches(playerId)
}
