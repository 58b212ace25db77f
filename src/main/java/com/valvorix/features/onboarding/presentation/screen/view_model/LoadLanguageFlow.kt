/*
 * Stores the chosen language in the onboarding state through stateReducer, then runs the
 * push-settings interactor and returns its result as Any?.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

import com.valvorix.features.onboarding.presentation.screen.side_effect.OnboardingSideEffect
import com.valvorix.features.onboarding.presentation.screen.state.OnboardingState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<OnboardingState, OnboardingSideEffect>.loadLanguageFlow(
    language: String,
    model: OnboardingViewModel,
): Any? {
    reduce {
        model.stateReducer.withLanguage(state, language)
    }

    // This runs after the reduce above has already replaced the state.
    return model.getPushSettingsInteractor.execute()
}
