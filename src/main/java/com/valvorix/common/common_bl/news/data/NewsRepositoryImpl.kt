/*
 * Loads news from a network feed source, tagging each request with the locale code read from local
 * settings. Both methods run the locale lookup and the network call together inside
 * resultHandler.catchingResult. Only the paged football feed chains onFailure to log failures.
 */
package com.valvorix.common.common_bl.news.data

import com.valvorix.common.common_bl.news.domain.NewsRepository
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.models.news.NewsIntent
import com.valvorix.core.core_network.source.NewsFeedSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

class NewsRepositoryImpl(
    private val newsFeedNetworkSource: NewsFeedSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : NewsRepository {
    override suspend fun getMultipleTagNews(intent: NewsIntent) =
        resultHandler.catchingResult {
            // The locale is read inside the block on every call, so a settings change applies to
            // the next request and a failed lookup is handled like a network failure.
            val settings = settingsLocalSource.getLocaleCode()
            newsFeedNetworkSource.submitNews(intent = intent, settings = settings)
        }

    /**
     * pageSize and pageNumber are passed through without range checks.
     */
    override suspend fun getFootballNews(pageSize: Int, pageNumber: Int) =
        resultHandler
            .catchingResult {
                val settings = settingsLocalSource.getLocaleCode()
                newsFeedNetworkSource.loadNewsFeedPage(
                    settings = settings,
                    size = pageSize,
                    pageNumber = pageNumber,
                )
            }.onFailure(::logError)

    /**
     * Takes a Throwable so that it can be passed to onFailure as a function reference.
     */
    private fun logError(error: Throwable) {
        Logger.logError(error = error)
    }
}
