/*
 * Routes a Result2<AuthResponse> from an auth call. The success branch calls callSkipPage on the
 * view model, and the error branch posts ShowAuthError through the Orbit syntax scope, the side
 * effect the token flows also post for a null token.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.common.common_models.domain.Result2
import com.valvorix.common.common_utils.result_api.onErrorSuspend
import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.core.core_network.models.AuthResponse
import com.valvorix.features.onboarding.presentation.screen.side_effect.OnboardingSideEffect
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<OnboardingState, OnboardingSideEffect>.handleAuthResultFlow(
    result: Result2<AuthResponse>,
    model: OnboardingViewModel,
) {
    result.onSuccessSuspend {
        model.callSkipPage()
    }.onErrorSuspend {
        postSideEffect(OnboardingSideEffect.ShowAuthError.INSTANCE)
    }
}
