/*
 * Reacts to any loading failure by calling the model's callGoToMain, ignoring the error's content.
 */
package com.valvorix.features.onboarding.presentation.screen.view_model

@Suppress("RedundantSuspendModifier")
internal suspend fun goToMainOnError(model: OnboardingViewModel, error: Throwable) {
    model.callGoToMain()
}
