/*
 * Merges a loaded paywall configuration into the onboarding state, since Orbit's reduce replaces
 * the state with what addSubscriptionPages builds. The parameter is non-null, so a caller must
 * unwrap paywallLoadFlow's nullable result first.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.common.common_models.domain.subscriptions.SubscriptionPaywallViewConfigModel
import com.valvorix.features.onboarding.presentation.screen.side_effect.OnboardingSideEffect
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OnboardingState, OnboardingSideEffect>.paywallReduceFlow(
    model: OnboardingViewModel,
    result: SubscriptionPaywallViewConfigModel,
) {
    reduce {
        model.stateReducer.addSubscriptionPages(state, result)
    }
}
