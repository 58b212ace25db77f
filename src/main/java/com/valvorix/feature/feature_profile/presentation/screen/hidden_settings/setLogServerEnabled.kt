/*
 * Updates isLogServerEnabled in HiddenSettingsState through an Orbit reduce; unlike the persisting
 * setAdEnabled, it has no equality check and no interactor call.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.reduce

internal suspend fun SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.setLogServerEnabled(enabled: Boolean) = reduce {
    state.copy(isLogServerEnabled = enabled)
}
