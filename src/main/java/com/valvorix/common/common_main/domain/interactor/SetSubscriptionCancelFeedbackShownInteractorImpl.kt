/*
 * Implements the shown-flag write by delegating it to SettingsLocalSource inside the
 * ResultHandler.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

/** Marks the cancel feedback as shown, so CheckAndGetSubscriptionFeedbackInfoInteractor asks no more. */
internal class SetSubscriptionCancelFeedbackShownInteractorImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : SetSubscriptionCancelFeedbackShownInteractor {

    /**
     * The write runs inside resultHandler.catchingResult, which turns its outcome into the
     * Result2<Unit> that execute returns; nothing is read or checked before the write.
     */
    override suspend fun execute(): Result2<Unit> = resultHandler.catchingResult {
        settingsLocalSource.setSubscriptionCancelFeedbackShown()
    }
}
