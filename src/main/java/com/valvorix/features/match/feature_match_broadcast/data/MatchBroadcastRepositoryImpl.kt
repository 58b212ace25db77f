/*
 * Loads broadcast data for a match from the network source. The call runs through the result
 * handler to get a Result2, and the error is logged on the failure path before that result is
 * returned.
 */
package com.valvorix.features.match.feature_match_broadcast.data

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.MatchBroadcastData
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.features.match.feature_match_broadcast.domain.BroadcastStreamRepository

internal class MatchBroadcastRepositoryImpl(
    private val networkSource: ArticleSource,
    private val resultHandler: ResultHandler
) : BroadcastStreamRepository {
    override suspend fun getMatchBroadcastData(matchId: String): Result2<MatchBroadcastData> {
        return resultHandler.catchingResult {
            // Both the load and the cast to MatchBroadcastData run inside the catchingResult
            // block, so however that block treats a thrown error applies to either one.
            networkSource.loadArticleSummary(matchId) as MatchBroadcastData
        }.onFailure { error ->
            Logger.error(error)
        }
    }
}
