/*
 * Loads statistics for an id from the network source inside resultHandler.catchingResult, casts
 * the loaded value to MatchStatisticsTabData, and logs any failure before the result goes back to
 * the caller.
 */
package com.valvorix.features.match.feature_match_statistics.data

import com.valvorix.common.common_models.domain.match_new.MatchStatisticsTabData
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.features.match.feature_match_statistics.domain.StatisticsSyncRepository

internal class MatchStatisticsRepositoryImpl(
    private val matchNetworkSource: ArticleSource,
    private val resultHandler: ResultHandler
) : StatisticsSyncRepository {
    override suspend fun syncStatistics(id: String) = resultHandler
        .catchingResult {
            matchNetworkSource.loadArticleComments(id) as MatchStatisticsTabData
        }.onFailure { error -> Logger.error(error) }
}
