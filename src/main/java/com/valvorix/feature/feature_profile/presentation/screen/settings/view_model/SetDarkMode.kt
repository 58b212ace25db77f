/*
 * Reducer step for the settings screen. It writes the given dark-mode flag into the nested
 * profileSettings of the Orbit state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ProfileSettingsState, ProfileSettingsAction>.setDarkMode(
    darkMode: Boolean,
) {
    reduce {
        // Both levels are copied, so every other field of the state and of profileSettings keeps
        // its current value.
        state.copy(
            profileSettings = state.profileSettings.copy(
                isDarkModeEnabled = darkMode,
            ),
        )
    }
}
