/*
 * Stores the firebaseTestAppSupported flag in HiddenSettingsState through an Orbit reduce and
 * copy, with no persistence or side effect, so only the screen state changes.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.setFirebaseTestAppSupported(enabled: Boolean) = reduce {
    state.copy(firebaseTestAppSupported = enabled)
}
