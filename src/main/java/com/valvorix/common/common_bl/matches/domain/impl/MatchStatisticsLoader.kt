package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.MatchStatisticsUseCase
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/**
 * Returns the repository's statistics unchanged; this class adds no error handling.
 */
class MatchStatisticsLoader(private val matchesRepository: MatchesRepository) :
    MatchStatisticsUseCase {
    override suspend fun getMatchStatistics(matchId: String) =
        matchesRepository.getMatchStatistics(matchId)
}
