/*
 * Flashes the settings-saved indicator: the show side effect first, then the hide side effect once
 * two seconds have passed.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun showEnvResetStatus(scope: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
    scope.postSideEffect(HiddenSettingsSideEffect.ShowSettingsSaved)
    // This suspends the caller, and a cancellation here skips the hide effect.
    delay(2000L)
    scope.postSideEffect(HiddenSettingsSideEffect.HideSettingsSaved)
    return
}
