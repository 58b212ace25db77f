package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

/**
 * Updates screen state only; every other field is carried over by copy.
 */
internal suspend fun SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.setAdEnabled(enabled: Boolean) = reduce {
    state.copy(isAdEnabled = enabled)
}
