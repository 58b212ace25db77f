/*
 * Flashes the settings-saved indicator: posts a show side effect, waits two seconds, then posts
 * the hide side effect.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun showAdStatus(scope: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
    scope.postSideEffect(HiddenSettingsSideEffect.ShowSettingsSaved)
    // If the coroutine is cancelled during this wait, the hide effect is never posted.
    delay(2000L)
    scope.postSideEffect(HiddenSettingsSideEffect.HideSettingsSaved)
    return
}
