/*
 * Loads a tag's custom tab content from MatchEventsSource, using the locale code from
 * SettingsLocalSource. The call runs inside resultHandler's catchingResult, and failures are
 * logged on the way out.
 */
package com.valvorix.feature_tag_custom_tab.data

import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.MatchEventsSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.feature_tag_custom_tab.domain.TagDataSource

class TagCustomTabRepositoryImpl(
    private val contentDataSource: MatchEventsSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : TagDataSource {

    /**
     * catchingResult catches failures, which are logged here and returned inside the result instead of
     * thrown. The language is read on every call.
     */
    override suspend fun getTagCustomTabContent(
        tagId: String,
        tabHru: String,
    ) = resultHandler.catchingResult {
        // Arguments must keep the order tag, tab, locale; all three are strings, so a swapped
        // order would still compile.
        contentDataSource.loadTagCustomTabContent(
            tagId,
            tabHru,
            settingsLocalSource.getLocaleCode()
        )
    }.onFailure { logError(it) }

    private fun logError(error: Throwable) {
        Logger.logError(error)
    }
}
