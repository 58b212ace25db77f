/*
 * Loads one page of a tag's main feed from the network source in the user's stored locale. The
 * call runs inside the result handler, and any failure is logged before the result is returned.
 */
package com.valvorix.common.common_bl.main_feed.data

import com.valvorix.common.common_bl.main_feed.domain.MainFeedRepository
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MainFeedSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

class MainFeedRepositoryImpl(
    private val mainFeedSource: MainFeedSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : MainFeedRepository {
    override suspend fun getTagMainFeed(tagId: String, pageNumber: Int, pageSize: Int) =
        resultHandler
            .catchingResult {
                // The locale is read inside catchingResult's block on every call, so a locale
                // changed between pages applies to the next page.
                mainFeedSource.loadTagMainFeed(
                    tagId = tagId,
                    locale = settingsLocalSource.getLocaleCode(),
                    pageSize = pageSize,
                    pageNumber = pageNumber,
                )
            }.onFailure { Logger.logError(error = it) }
}
