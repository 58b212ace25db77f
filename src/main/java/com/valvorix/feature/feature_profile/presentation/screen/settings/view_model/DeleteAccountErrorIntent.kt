/*
 * Tells the UI that account deletion failed by posting the AccountDeletionFailed side effect. The
 * error passed in is never read.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ProfileSettingsState, ProfileSettingsAction>.deleteAccountErrorIntent(error: Throwable) {
    // State is left unchanged; the UI gets only a one-off side effect.
    postSideEffect(ProfileSettingsAction.AccountDeletionFailed)
}
