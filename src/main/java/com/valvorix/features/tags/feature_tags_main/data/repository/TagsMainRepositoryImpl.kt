/*
 * Sends a tag id, together with the locale code read from settings, to the reaction network source
 * and returns the outcome as a Result2. Each call is wrapped by resultHandler.catchingResult. Any
 * failure is handed to Logger.log before the Result2 is returned to the caller.
 */
package com.valvorix.features.tags.feature_tags_main.data.repository

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.tags.TagModel
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ReactionSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.features.tags.feature_tags_main.domain.repository.TagsMainRepository

internal class TagsMainRepositoryImpl(
    private val tagInformationNetworkSource: ReactionSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler
) : TagsMainRepository {

    override suspend fun reloadDataByTagId(tagId: String): Result2<TagModel> {
        // The locale code is read on every call, so a settings change applies to the next request.
        return resultHandler.catchingResult {
            val hru = settingsLocalSource.getLocaleCode()
            tagInformationNetworkSource.addReaction(tagId, hru)
        }.onFailure(::logTagIdReloadError)
    }

    /**
     * Same flow as reloadDataByTagId but calls removeReaction, and its failures are logged through
     * a separate handler.
     */
    override suspend fun reloadDataByTagHru(tagId: String): Result2<TagModel> {
        return resultHandler.catchingResult {
            val hru = settingsLocalSource.getLocaleCode()
            tagInformationNetworkSource.removeReaction(tagId, hru)
        }.onFailure(::logTagHruReloadError)
    }

    private fun logTagIdReloadError(e: Throwable) {
        Logger.log(e)
    }

    private fun logTagHruReloadError(e: Throwable) {
        Logger.log(e)
    }
}
