/*
 * Turns a request to write to support into a one-off Orbit side effect carrying the given
 * EmailContent. State is left untouched, and acting on the request falls to whoever collects the
 * screen's side effects.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import com.valvorix.common.common_models.domain.settings.EmailContent
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ProfileSettingsState, ProfileSettingsAction>.writeToSupportEmail(
    emailContent: EmailContent,
) {
    postSideEffect(ProfileSettingsAction.WriteToSupport(emailContent = emailContent))
}
