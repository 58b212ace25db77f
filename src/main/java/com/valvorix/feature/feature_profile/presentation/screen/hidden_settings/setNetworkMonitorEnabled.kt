/*
 * Sets isNetworkMonitorEnabled in HiddenSettingsState with an Orbit reduce and copy; it changes
 * screen state only and posts no side effect.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.setNetworkMonitorEnabled(enabled: Boolean) = reduce {
    state.copy(isNetworkMonitorEnabled = enabled)
}
