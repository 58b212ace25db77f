/*
 * Suspending write of an int version that pairs with the Get and Clear interactors.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

interface SaveLatestUpdateAttemptAppVersionInteractor {
    suspend fun execute(versionCode: Int): Result2<Unit>
}
