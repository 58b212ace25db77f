/*
 * Chooses whether to fetch the onboarding paywall configuration from a premium-check value. Null
 * and true both yield success(null), so the caller gets no paywall and no error.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPaywallViewConfigModel
import com.valvorix.common.common_utils.result_api.success

internal suspend fun paywallLoadFlow(
    model: OnboardingViewModel,
    hasActivePremium: Boolean?,
): Result2<SubscriptionPaywallViewConfigModel?> {
    // The paywall is loaded only when the premium check returned false.
    if (hasActivePremium != false) {
        return success(null)
    }

    return model.getSubscriptionPaywallInteractor.execute("onboarding")
}
