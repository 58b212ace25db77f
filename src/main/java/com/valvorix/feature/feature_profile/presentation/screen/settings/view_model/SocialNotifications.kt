/*
 * Handles the social notifications switch. keepSocialNotifications has the view model's
 * stateReducer compute the new state and publishes it. If that state shows notifications off, it
 * posts exactly one side effect: the description while settingsLocalSource still asks for it,
 * otherwise the disabled message. socialNotificationsError recomputes the state with the switch
 * forced to false.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ProfileSettingsState, ProfileSettingsAction>.keepSocialNotifications(
    checked: Boolean,
    viewModel: ProfileSettingsViewModel,
) {
    val newState = viewModel.stateReducer.applyBooleanSetting(
        state = state,
        checked = checked,
    )
    reduce { newState }
    // When disabled, show the description if it is still due, otherwise the disabled message
    if (!newState.profileSettings.isSocialNotificationsEnabled) {
        if (viewModel.settingsLocalSource.shouldShowSocialNotificationsDescription()) {
            postSideEffect(ProfileSettingsAction.ShowSocialNotificationsDescription)
            // Returning here stops the disabled message from also being posted after the
            // description.
            return
        }
    }
    if (
        !newState.profileSettings.isSocialNotificationsEnabled
    ) {
        postSideEffect(ProfileSettingsAction.ShowSocialNotificationsDisabledMessage)
    }
}

internal suspend fun SimpleSyntax<ProfileSettingsState, ProfileSettingsAction>.socialNotificationsError(
    viewModel: ProfileSettingsViewModel,
    @Suppress("UNUSED_PARAMETER")
    throwable: Throwable,
) {
    // The throwable is never inspected, so every failure produces the same reverted state.
    val revertedState = viewModel.stateReducer.applyBooleanSetting(
        state = state,
        checked = false,
    )
    reduce { revertedState }
}
