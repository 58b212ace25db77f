package com.valvorix.features.match.feature_match_statistics.data

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.features.match.feature_match_statistics.domain.StatisticsSyncRepository

internal class MatchStatisticsRepositoryImpl(
    private val matchNetworkSource: ArticleSource,
    private val resultHandler: ResultHandler
) : StatisticsSyncRepository {
    /**
     * Wraps the network call in resultHandler; any failure is logged before the result goes back
     * to the caller.
     */
    override suspend fun loadMatchStatisticsTabData(id: String) = resultHandler
        .execute {
            matchNetworkSource.loadArticleComments(id)
        }.onFailure { error -> Logger.error(error) }
}
