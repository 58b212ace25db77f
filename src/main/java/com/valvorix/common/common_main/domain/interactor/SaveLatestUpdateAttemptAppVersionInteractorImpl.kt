/*
 * Saves the version code of the latest update attempt to local settings, and wraps the write so
 * that a failure comes back as a result instead of being thrown.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

internal class SaveLatestUpdateAttemptAppVersionInteractorImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : SaveLatestUpdateAttemptAppVersionInteractor {

    /**
     * Stores versionCode through resultHandler, so the caller gets the outcome as a
     * Result2<Unit>.
     */
    override suspend fun execute(versionCode: Int): Result2<Unit> = resultHandler.catchingResult {
        // The value is stored exactly as given, with no range check here.
        settingsLocalSource.setLatestUpdateAttemptAppVersionCode(versionCode)
    }
}
