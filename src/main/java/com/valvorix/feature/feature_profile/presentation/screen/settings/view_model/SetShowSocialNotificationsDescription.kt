/*
 * Tells the view model's settingsLocalSource to hide the social notifications description. It
 * changes no state and posts no side effect.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax

internal suspend fun SimpleSyntax<ProfileSettingsState, ProfileSettingsAction>.setShowSocialNotificationsDescription(
    doNotShow: Boolean,
    viewModel: ProfileSettingsViewModel,
) {
    // A false argument does nothing. This function only ever sets the hidden flag, never clears
    // it.
    if (doNotShow) viewModel.settingsLocalSource.setSocialNotificationsDescriptionHidden()
}
