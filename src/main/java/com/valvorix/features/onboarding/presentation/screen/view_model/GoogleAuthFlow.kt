/*
 * Sends the token to authInteractor.googleAuth inside an Orbit intent and hands the result to
 * handleAuthResult. A null token posts ShowAuthError to the UI instead.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.features.onboarding.presentation.screen.side_effect.OnboardingSideEffect
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<OnboardingState, OnboardingSideEffect>.googleAuthFlow(
    authToken: String?,
    model: OnboardingViewModel,
) {
    if (authToken == null) {
        postSideEffect(OnboardingSideEffect.ShowAuthError.INSTANCE)
        return
    }
    // An empty token returns silently, with no error and no state change.
    if (authToken.isNotEmpty()) {
        model.handleAuthResult(model.authInteractor.googleAuth(authToken))
    }
}
