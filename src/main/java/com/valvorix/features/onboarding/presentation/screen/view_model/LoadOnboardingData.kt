/*
 * Loads what the onboarding screen needs. It first folds the user settings into the Orbit state,
 * then runs a chain of suspend steps: remote config status, remote config handling, subscription
 * check and subscription details. Each step starts only after the one before it succeeds. Any
 * failure collapses to a null paywall configuration.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPaywallViewConfigModel
import com.valvorix.common.common_utils.result_api.flatMapSuspend
import com.valvorix.common.common_utils.result_api.mapError
import com.valvorix.core.core_settings.domain.models.UserSettings
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun loadOnboardingData(
    intent: SimpleSyntax<OnboardingState, *>,
    model: OnboardingViewModel,
    settings: UserSettings,
): SubscriptionPaywallViewConfigModel? {
    // Settings are reduced into state before the chain runs, so the state reflects them even if a
    // later step fails.
    intent.reduce { model.reduceSettings(settings, this) }
    val res = model.getSubscriptionRemoteConfigStatusInteractor()
        .flatMapSuspend { model.handleRemoteConfig() }
        .flatMapSuspend { model.handleSubscriptionsCheck() }
        .flatMapSuspend { sub -> loadSubscriptionDetails(model, intent, sub) }
    // A failure anywhere in the chain yields no configuration
    return res.mapError { nullError(it) }
}

/**
 * Computes the new state from the reducer, using the current state that reduce exposes through
 * scope together with the given settings.
 */
internal fun OnboardingViewModel.reduceSettings(
    settings: UserSettings,
    scope: SimpleContext<OnboardingState>,
): OnboardingState = stateReducer.applySettings(scope.state, settings)

private fun nullError(@Suppress("UNUSED_PARAMETER") error: Throwable): SubscriptionPaywallViewConfigModel? =
    null
