/*
 * Fetches the data behind a match's table tab from two network sources, wrapping each call in the
 * result handler so exceptions come back as Result2 failures. The season id is looked up first,
 * and the table request then needs it together with the locale code from local settings. Only
 * table failures are logged.
 */
package com.valvorix.features.match.feature_match_table.data

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.match_new.MatchTableTabData
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.core.core_network.source.ProfileUpdateSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_table.domain.MatchTableRepository

class MatchTableTabRepositoryImpl(
    private val resultHandler: ResultHandler,
    private val matchNetworkSource: ArticleSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val matchSeasonNetworkSource: ProfileUpdateSource
) : MatchTableRepository {

    /**
     * catchingResult returns failures inside Result2 rather than throwing them. Unlike the table request,
     * this call does not log them.
     */
    override suspend fun getMatchSeasonId(matchId: String): Result2<String> {
        return resultHandler.catchingResult {
            // The cast throws if the source returns something other than a String, and
            // catchingResult turns that exception into a failure result.
            matchSeasonNetworkSource.loadProfileStats(matchId) as String
        }
    }

    override suspend fun getMatchTableTabData(
        matchId: String,
        seasonId: String
    ) = resultHandler.catchingResult {
        // The locale code is read on every call, so a changed setting applies to the next request.
        matchNetworkSource.loadArticleRelated(
            matchId,
            seasonId,
            settingsLocalSource.getLocaleCode()
        ) as MatchTableTabData
    }.onFailure { error ->
        error.logError()
    }

    private fun Throwable.logError() {
        Logger.log(this)
    }
}
