/*
 * Loads the squad tab data for a match. The locale code is read from local settings first, then
 * the article is fetched for the given id with that locale, all inside
 * resultHandler.catchingResult. Any failure is logged before the result is returned.
 */
package com.valvorix.features.match.feature_match_squad.data

import com.valvorix.common.common_models.domain.match_new.MatchSquadInfoModel
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ArticleSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.match.feature_match_squad.domain.SquadRepository

internal class MatchSquadRepositoryImpl(
    private val matchNetworkSource: ArticleSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : SquadRepository {

    override suspend fun loadMatchSquadTabData(id: String) =
        resultHandler.catchingResult {
            val settings = settingsLocalSource.getLocaleCode()
            // The id is passed as the URL argument of loadArticleByUrl. The cast assumes a
            // MatchSquadInfoModel comes back, and any other type throws ClassCastException inside
            // the catchingResult block.
            matchNetworkSource.loadArticleByUrl(id, settings) as MatchSquadInfoModel
        }.onFailure { error -> Logger.error(error) }
}
