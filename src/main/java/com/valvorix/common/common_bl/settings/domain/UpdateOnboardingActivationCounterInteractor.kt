/*
 * Suspending update of an onboarding activation counter, with a Result2 of Unit as its result.
 */
package com.valvorix.common.common_bl.settings.domain

import com.valvorix.common.common_models.domain.Result2

interface UpdateOnboardingActivationCounterInteractor {
    suspend fun execute(): Result2<Unit>
}
