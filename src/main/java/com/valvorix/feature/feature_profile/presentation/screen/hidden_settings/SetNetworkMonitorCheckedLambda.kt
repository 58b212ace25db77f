/*
 * An Orbit intent block that saves the network monitor flag and briefly shows a message when the
 * save succeeds.
 */
package com.valvorix.feature.feature_profile.presentation.screen.hidden_settings

import com.valvorix.common.common_utils.result_api.onSuccessSuspend
import com.valvorix.feature.feature_profile.presentation.screen.hidden_settings.state.HiddenSettingsState
import kotlinx.coroutines.delay
import org.orbitmvi.orbit.syntax.simple.SimpleSyntax
import org.orbitmvi.orbit.syntax.simple.postSideEffect

internal class SetNetworkMonitorCheckedLambda(
    private val checked: Boolean,
    private val viewModel: HiddenSettingsViewModel,
) : suspend SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>.() -> Unit {

    override suspend fun invoke(syntax: SimpleSyntax<HiddenSettingsState, HiddenSettingsSideEffect>) {
        // A toggle to the value already in state is ignored, so no save or message runs.
        if (syntax.state.isNetworkMonitorEnabled == checked) return

        // Both effects are posted only on success; on failure the interactor result is dropped and
        // nothing is shown.
        viewModel.setNetworkMonitorEnabledInteractor.execute(enabled = checked).onSuccessSuspend {
            syntax.postSideEffect(HiddenSettingsSideEffect.ShowMessageEffect)
            // Hide follows show after 2000 ms; the coroutine is suspended for that whole time.
            delay(2000L)
            syntax.postSideEffect(HiddenSettingsSideEffect.HideMessageEffect)
        }
    }
}
