/*
 * Loads a match header by id from the article network source and casts the loaded article to
 * MatchHeaderData. The work runs inside the result handler's catchingResult, and any failure is
 * logged before the result is returned.
 */
package com.valvorix.features.match.feature_match_header.data

import com.valvorix.common.common_models.domain.match_new.MatchHeaderData
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.features.match.feature_match_header.domain.interactor.MatchHeaderLoaderInput

class MatchHeaderRepositoryImpl(
    private val matchNetworkSource: ArticleSource,
    private val resultHandler: ResultHandler,
) : MatchHeaderLoaderInput {

    override suspend fun loadMatchHeader(id: String) =
        resultHandler.catchingResult {
            // If the loaded article is not a MatchHeaderData, this cast throws inside the
            // catchingResult block.
            matchNetworkSource.loadArticle(id) as MatchHeaderData
        }.onFailure { error ->
            Logger.logError(error)
        }
}
