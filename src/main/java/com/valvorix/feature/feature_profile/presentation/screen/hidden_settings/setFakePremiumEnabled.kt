/*
 * Writes fakePremiumEnabled into HiddenSettingsState with an Orbit reduce; the copy keeps all
 * other fields, and calling it with the current value still emits a state.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.setFakePremiumEnabled(enabled: Boolean) = reduce {
    state.copy(fakePremiumEnabled = enabled)
}
