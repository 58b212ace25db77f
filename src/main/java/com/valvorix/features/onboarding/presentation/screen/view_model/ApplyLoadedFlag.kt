package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState
import org.orbitmvi.orbit.syntax.simple.SimpleContext
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun applyLoadedFlag(
    model: OnboardingViewModel,
    intent: SimpleSyntax<OnboardingState, *>,
    flag: Boolean,
) {
    // The flag is reduced first so that the emptiness check below sees the items after it is
    // applied.
    intent.reduce { model.reduceFlag(flag, this) }
    // Nothing left to show: leave the onboarding
    if (intent.state.items.isEmpty()) {
        model.callGoToMain()
    }
}

internal fun OnboardingViewModel.reduceFlag(
    flag: Boolean,
    scope: SimpleContext<OnboardingState>,
): OnboardingState = stateReducer.applyShowFacebookAuth(scope.state, flag)
