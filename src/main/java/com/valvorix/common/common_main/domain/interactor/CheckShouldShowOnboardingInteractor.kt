/*
 * Suspending use case with no arguments; the outcome comes back as a Result2.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_bl.settings.domain.ClearSettingsInteractor
import com.valvorix.common.common_bl.settings.domain.GetLocalOnboardingActivationCounterInteractor
import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.mapSuspend
import com.valvorix.common.common_utils.result_api.recoverSuspend
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource

/**
 * Declared with no parameters, so every input it weighs comes from the implementation's own
 * dependencies.
 */
interface CheckShouldShowOnboardingInteractor {
    /**
     * Must be called from a coroutine; the Boolean arrives only inside a successful Result2, and a
     * failure carries no answer.
     */
    suspend fun execute(): Result2<Boolean>
}
