/*
 * Posts the PushTokenCopyFailed side effect through Orbit's postSideEffect and leaves
 * HiddenSettingsState as it is; it can only be called inside a SimpleSyntax intent.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.copyPushTokenFailure() = postSideEffect(HiddenSettingsSideEffect.PushTokenCopyFailed)
