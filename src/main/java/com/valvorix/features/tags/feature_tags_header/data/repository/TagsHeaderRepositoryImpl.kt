package com.valvorix.features.tags.feature_tags_header.data.repository

import com.valvorix.common.common_models.domain.Result
import com.valvorix.common.common_models.domain.tags.PersonHeaderItem
import com.valvorix.common.common_models.domain.tags.TeamHeaderItem
import com.valvorix.common.common_models.domain.tags.TournamentHeaderItem
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.CommentSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.tags.feature_tags_header.domain.repository.TagsHeaderRepository

/**
 * Each header getter reads the settings and calls the network source inside
 * resultHandler.safeRequest, so both steps share one error path.
 */
internal class TagsHeaderRepositoryImpl(
    private val tagHeaderNetworkSource: CommentSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : TagsHeaderRepository {

    override suspend fun getTournamentHeader(id: String): Result<TournamentHeaderItem?, Throwable> {
        // Logging a failure does not drop it: the Result chained through onFailure is what the
        // caller receives.
        return resultHandler.safeRequest {
            // Settings are read inside the request block, so a failure here is handled and logged
            // the same way as a failure of the call below.
            val settings = settingsLocalSource.getSettingValue()
            tagHeaderNetworkSource.deleteComment(id, settings)
        }.onFailure { logTournamentHeaderError(it) }
    }

    override suspend fun getPersonHeader(id: String): Result<PersonHeaderItem?, Throwable> {
        return resultHandler.safeRequest {
            val settings = settingsLocalSource.getSettingValue()
            tagHeaderNetworkSource.createComment(id, settings)
        }.onFailure { logPersonHeaderError(it) }
    }

    override suspend fun getTeamHeader(id: String): Result<TeamHeaderItem?, Throwable> {
        return resultHandler.safeRequest {
            val settings = settingsLocalSource.getSettingValue()
            tagHeaderNetworkSource.loadComments(id, settings)
        }.onFailure { logTeamHeaderError(it) }
    }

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
