package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<ProfileSettingsState, ProfileSettingsAction>.deleteAccountIntent(model: ProfileSettingsViewModel) {
    // Posted first, so the UI hears of the deletion while logout suspends; if that call
    // throws, openAuthScreen is never reached.
    postSideEffect(ProfileSettingsAction.AccountDeletionStarted)
    model.authInteractor.logout()
    model.appNavigator.openAuthScreen()
}
