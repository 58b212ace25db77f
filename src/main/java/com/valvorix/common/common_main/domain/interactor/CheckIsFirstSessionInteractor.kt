/*
 * Suspending use case with no arguments; the outcome comes back as a Result2.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_main.domain.interactor.CheckIsFirstSessionInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

interface CheckIsFirstSessionInteractor {
    suspend fun execute(): Result2<Boolean>
}
