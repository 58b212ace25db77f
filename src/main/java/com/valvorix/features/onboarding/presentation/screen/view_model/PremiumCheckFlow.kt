/*
 * Asks hasUserActivePremiumInteractor for the user's premium status. It returns success(null)
 * without calling the interactor when skip is true.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.success

internal suspend fun premiumCheckFlow(
    model: OnboardingViewModel,
    skip: Boolean,
): Result2<Boolean?> {
    if (skip) {
        return success(null)
    }

    return model.hasUserActivePremiumInteractor.execute(true)
}
