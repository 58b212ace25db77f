/*
 * Flashes the settings-saved indicator. It posts a show side effect, suspends for two seconds, and
 * then posts the hide side effect.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun showFakePremiumStatus(scope: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
    scope.postSideEffect(HiddenSettingsSideEffect.ShowSettingsSaved)
    // A cancellation during this delay means the hide effect is not posted.
    delay(2000L)
    scope.postSideEffect(HiddenSettingsSideEffect.HideSettingsSaved)
    return
}
