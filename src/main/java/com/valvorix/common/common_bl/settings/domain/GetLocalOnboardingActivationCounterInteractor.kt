/*
 * Yields an Int counter in Result2, built from SettingsRepository alone.
 */
package com.valvorix.common.common_bl.settings.domain

import com.valvorix.common.common_models.domain.Result2

interface GetLocalOnboardingActivationCounterInteractor {
    suspend fun execute(): Result2<Int>
}
