package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPaywallViewConfigModel

/**
 * Asks the interactor whether the Facebook auth step should be offered.
 */
@Suppress("UnusedParameter")
internal suspend fun checkFacebookAuth(
    model: OnboardingViewModel,
    viewConfig: SubscriptionPaywallViewConfigModel?,
) = model.checkShouldShowFacebookAuthInteractor()
