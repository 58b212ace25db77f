/*
 * Stores the given user id in the settings state in one reduce; copy keeps every other field of
 * the current state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.settings.view_model

import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsAction
import com.valvorix.feature.feature_profile.presentation.screen.settings.ProfileSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<ProfileSettingsState, ProfileSettingsAction>.loadUserIdIntent(userId : String) {
    reduce {
        // Any string, empty included, is stored as given without a check.
        state.copy(userId = userId)
    }
}
