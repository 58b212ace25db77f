/*
 * Fetches the view configuration for a subscription. On success it pushes that configuration into
 * the screen state through reduceSubscriptions and returns the interactor's result. With no
 * subscription it succeeds with null and leaves the state untouched.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionModel
import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPaywallViewConfigModel
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.common.common_utils.result_api.success
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun loadSubscriptionDetails(
    model: OnboardingViewModel,
    intent: SimpleSyntax<OnboardingState, *>,
    subscription: SubscriptionModel?,
): Result2<SubscriptionPaywallViewConfigModel?, Throwable> {
    return if (subscription != null) {
        val res = model.getSubscriptionViewConfigurationInteractor(subscription)
        // The reducer runs only for a successful result, and the result is returned to the
        // caller's chain.
        res.onSuccessSuspend { config -> model.reduceSubscriptions(intent, config) }
    } else {
        // A null subscription counts as success with no configuration, so the caller's chain
        // completes normally and yields null.
        success(null)
    }
}
