/*
 * Replaces customBaseUrl in HiddenSettingsState with an Orbit reduce and keeps every other field;
 * the string is stored exactly as given, without trimming or validation.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.setCustomBaseUrl(customBaseUrl: String) = reduce {
    state.copy(customBaseUrl = customBaseUrl)
}
