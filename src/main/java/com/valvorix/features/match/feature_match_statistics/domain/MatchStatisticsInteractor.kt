/*
 * Implements StatisticsRepository by forwarding loadStatistics for a match id directly to
 * syncStatistics.
 */
package com.valvorix.features.match.feature_match_statistics.domain

class MatchStatisticsInteractor(
    private val repository: StatisticsSyncRepository,
) : StatisticsRepository {

    override suspend fun loadStatistics(matchId: String) = repository.syncStatistics(matchId)
}
