/*
 * Flashes the settings-saved indicator by posting a show side effect and then, two seconds later,
 * the hide side effect.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun showCustomEnvStatus(scope: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
    scope.postSideEffect(HiddenSettingsSideEffect.ShowSettingsSaved)
    // Cancelling the coroutine during this wait leaves the hide effect unposted.
    delay(2000L)
    scope.postSideEffect(HiddenSettingsSideEffect.HideSettingsSaved)
    return
}
