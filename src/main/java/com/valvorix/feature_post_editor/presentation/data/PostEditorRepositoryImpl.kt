/*
 * Implements PostDraftStore from the stored locale code and the reaction network source. Each
 * lookup runs inside resultHandler.catchingResult and returns a Result2.
 */
package com.valvorix.feature_post_editor.presentation.data

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.settings.LanguageValue
import com.valvorix.common.common_models.domain.settings.findLanguageValue
import com.valvorix.common.common_utils.logger.Logger
import com.valvorix.common.common_utils.result_api.onFailure
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_network.source.ReactionSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.feature_post_editor.presentation.domain.PostDraftStore

internal class PostEditorRepositoryImpl(
    private val tagInformationNetworkSource: ReactionSource,
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : PostDraftStore {

    override suspend fun getLanguage(): Result2<LanguageValue> = resultHandler.catchingResult {
        // The stored locale code is mapped to a LanguageValue, with UK given as the fallback.
        settingsLocalSource.getLocaleCode().findLanguageValue(defaultValue = LanguageValue.UK)
    }

    override suspend fun getTagHru(tagId: String): Result2<String> {
        return resultHandler.catchingResult {
            // The locale code is read again on every call, so a changed setting applies to the
            // next lookup, and only the response's hru field is kept.
            tagInformationNetworkSource.addReaction(tagId, settingsLocalSource.getLocaleCode()).hru
        }.onFailure { logError(it) }
    }

    /**
     * Only getTagHru logs failures, and getLanguage returns without logging.
     */
    private fun logError(error: Throwable) {
        Logger.log(error)
    }
}
