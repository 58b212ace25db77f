package com.valvorix.common.common_bl.matches.domain.impl

import com.valvorix.common.common_bl.matches.domain.MatchesFetchUseCase
import com.valvorix.common.common_bl.matches.domain.MatchesRepository

/**
 * Thin delegate: the repository decides which popular matches it loads and returns.
 */
class MatchesFetcher(private val matchesRepository: MatchesRepository) : MatchesFetchUseCase {
    override suspend fun execute() = matchesRepository.getPopularTeaserMatches()
}
