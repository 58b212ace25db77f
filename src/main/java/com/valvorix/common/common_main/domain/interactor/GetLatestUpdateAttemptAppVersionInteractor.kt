/*
 * Suspending read that goes with the Save and Clear interactors for the same stored value.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

interface GetLatestUpdateAttemptAppVersionInteractor {
    suspend fun execute(): Result2<Int>
}
