/*
 * Sets customUrlEnabled in HiddenSettingsState with an Orbit reduce and copy, leaving
 * customBaseUrl and every other field unchanged, so toggling never clears the stored URL.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.setCustomUrlEnabled(enabled: Boolean) = reduce {
    state.copy(customUrlEnabled = enabled)
}
