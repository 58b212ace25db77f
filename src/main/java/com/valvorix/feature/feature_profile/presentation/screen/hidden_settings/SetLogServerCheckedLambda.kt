/*
 * An Orbit intent block that saves the log server flag and, on success, shows a message for two
 * seconds and then hides it.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SetLogServerCheckedLambda(
    private val checked: Boolean,
    private val viewModel: HiddenSettingsViewModel,
) : suspend SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.() -> Unit {
    override suspend fun invoke(syntax: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
        // Returns early when state already holds the requested value, so no save or message
        // happens.
        if (syntax.state.isLogServerEnabled == checked) return

        viewModel.setLogServerEnabledInteractor.execute(enabled = checked).onSuccessSuspend {
            syntax.postSideEffect(HiddenSettingsSideEffect.ShowMessageEffect)
            // Holds the intent for 2000 ms between the show and hide effects, so the message stays
            // visible that long.
            delay(2000L)
            syntax.postSideEffect(HiddenSettingsSideEffect.HideMessageEffect)
        }
    }
}
