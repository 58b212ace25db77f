/*
 * Loads tournament, person and team headers from the network source, sending the locale code from
 * local settings with each id. All three getters take the same path: read the locale, call the
 * matching load method inside resultHandler.catchingResult, then attach an onFailure step that
 * passes the throwable to the shared Logger. The class holds no mutable state of its own.
 */
package com.valvorix.features.tags.feature_tags_header.data.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.PersonHeaderData
import com.valvorix.common.common_models.domain.tags.TeamHeaderData
import com.valvorix.common.common_models.domain.tags.TournamentHeaderData
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.CommentSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.tags.feature_tags_header.domain.repository.TagsHeaderRepository

internal class TagsHeaderRepositoryImpl(
    private val tagHeaderNetworkSource: CommentSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : TagsHeaderRepository {

    override suspend fun getTournamentHeader(id: String): Result2<TournamentHeaderData> {
        return resultHandler.catchingResult {
            // The locale is read inside the catchingResult block, so it goes through the same
            // wrapper as the network call, and it is read again on every request.
            val settings = settingsLocalSource.getLocaleCode()
            tagHeaderNetworkSource.loadTournamentHeader(id, settings)
        }.onFailure { logTournamentHeaderError(it) }
    }

    override suspend fun getPersonHeader(id: String): Result2<PersonHeaderData> {
        return resultHandler.catchingResult {
            val settings = settingsLocalSource.getLocaleCode()
            tagHeaderNetworkSource.loadPersonHeader(id, settings)
        }.onFailure { logPersonHeaderError(it) }
    }

    override suspend fun getTeamHeader(id: String): Result2<TeamHeaderData> {
        return resultHandler.catchingResult {
            val settings = settingsLocalSource.getLocaleCode()
            tagHeaderNetworkSource.loadTeamHeader(id, settings)
        }.onFailure { logTeamHeaderError(it) }
    }

    /**
     * The three log helpers are identical: each forwards the throwable to Logger.instance.logError
     * and does not record which header failed.
     */
    private fun logTournamentHeaderError(it: Throwable) {
        Logger.instance.logError(it)
    }

    private fun logTeamHeaderError(it: Throwable) {
        Logger.instance.logError(it)
    }

    private fun logPersonHeaderError(it: Throwable) {
        Logger.instance.logError(it)
    }
}
