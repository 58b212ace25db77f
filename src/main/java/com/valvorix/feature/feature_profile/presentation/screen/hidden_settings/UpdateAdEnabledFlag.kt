/*
 * Sets isAdEnabled in the screen state through an Orbit reduce and keeps every other field as it
 * was.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

private fun HiddenSettingsState.copyStateWithFlag(flag: Boolean) = copy(isAdEnabled = flag)

internal suspend fun updateAdEnabledFlag(flag: Boolean, scope: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
    // This only updates the state. No side effect or saved indicator follows.
    scope.reduce { state.copyStateWithFlag(flag) }
}
