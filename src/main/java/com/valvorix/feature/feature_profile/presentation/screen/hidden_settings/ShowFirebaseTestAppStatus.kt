/*
 * Flashes the settings-saved indicator with the same show, two-second wait and hide sequence that
 * the other status helpers use.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun showFirebaseTestAppStatus(scope: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
    scope.postSideEffect(HiddenSettingsSideEffect.ShowSettingsSaved)
    // If the coroutine is cancelled while it waits here, the hide side effect is never sent.
    delay(2000L)
    scope.postSideEffect(HiddenSettingsSideEffect.HideSettingsSaved)
    return
}
