/*
 * Posts the PushTokenCopied side effect through Orbit's postSideEffect without touching state, as
 * the success counterpart to copyPushTokenFailure in the same intent scope.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal suspend fun SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.copyPushTokenSuccess() = postSideEffect(HiddenSettingsSideEffect.PushTokenCopied)
