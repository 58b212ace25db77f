package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

internal class GetLatestUpdateAttemptAppVersionInteractorImpl(
    private val settingsLocalSource: SettingsLocalSource,
    private val resultHandler: ResultHandler,
) : GetLatestUpdateAttemptAppVersionInteractor {

    /**
     * Reads the stored version through resultHandler so the outcome comes back as a Result2.
     */
    override suspend fun execute(): Result2<Int> = resultHandler.catchingResult {
        settingsLocalSource.getLatestUpdateAttemptAppVersionCode()
    }
}
